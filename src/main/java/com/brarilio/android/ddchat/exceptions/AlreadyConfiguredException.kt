/*
 * Internal IllegalStateException with a fixed message saying DDChat is already configured.
 */
package com.brarilio.android.ddchat.exceptions

internal class AlreadyConfiguredException :
    IllegalStateException("DDChat is already configured!")
