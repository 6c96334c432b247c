/*
 * Identity error when no user is in the cache; its correlation id is always empty.
 */
package com.brarilio.android.identity.exception

class NoCachedUserExistsException :
    IdentityException("There is no current user available in the cache.")
