/*
 * The three sections, serializable so values can travel in Intent extras or Bundles.
 */
package com.cysabex.view.sections

import java.io.Serializable

enum class Section: Serializable {

    Friends,
    Conservations,
    Settings
}
