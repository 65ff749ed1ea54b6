/*
 * Adds no members to LoggedActivityPresenterWrapper; injection targets this concrete type.
 */
package com.cysabex.view.sections

import com.cysabex.view.mvp.logged.LoggedActivityPresenterWrapper

class SectionsActivityPresenterWrapper : LoggedActivityPresenterWrapper()
