/*
 * Declares an interface with no members, so implementing it requires no code.
 */
package com.airbnb.epoxy.p0

interface i_2
