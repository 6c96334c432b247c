/*
 * Setters the signature presenter uses to fill the screen; imageRes is a drawable resource id.
 */
package com.brarilio.driverapp.ui.onDash.signature

interface SignatureView {

    fun setSubtitle(subtitle: String)

    fun setWarning(warning: String)

    fun setImage(imageRes: Int)

    fun setTitle(title: String)
}
