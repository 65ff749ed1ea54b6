package com.cysabex.view.utils

import android.content.Context
import android.util.DisplayMetrics

/**
 * Each method swaps the {modifier} placeholder for a size token; a URL without the placeholder
 * comes back unchanged.
 */
class ImagesUrlsUtils {
    fun getSelectedGiftPictureUrl(giftPictureUrl: String): String {
        return giftPictureUrl.replace("{modifier}", "300x300")
    }

    fun getAvatarImageUrl(pictureUrl: String): String {
        return pictureUrl.replace("{modifier}", "avatar100x100")
    }

    fun getProfileImageUrl(context: Context, pictureUrl: String): String {
        // Example: densityDpi above DENSITY_HIGH (240) gives "profile375x234xh"; 240 or below
        // gives "profile375x234m".
        val imageUrlSize = String.format("%s%s", "profile375x234", getDensityParameter(context))
        return pictureUrl.replace("{modifier}", imageUrlSize)
    }

    fun getGiftPreviewPictureUrl(pictureUrl: String) = pictureUrl.replace("{modifier}", "100x100")

    private fun getDensityParameter(context: Context): String {
        return if (context.resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_HIGH) {
            "xh"
        } else {
            "m"
        }
    }
}
