/*
 * Identity error when no token is in the cache; its correlation id is always empty.
 */
package com.brarilio.android.identity.exception

class NoCachedTokenExistsException :
    IdentityException("There is no current token available in the cache.")
