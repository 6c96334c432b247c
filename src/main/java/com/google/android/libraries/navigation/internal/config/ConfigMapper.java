/*
 * ConfigReaders uses these two conversions, bk to bl and br to bt, after it replaces a null input
 * field with a static constant.
 */
package com.google.android.libraries.navigation.internal.config;

import com.google.android.libraries.navigation.internal.act.br;
import com.google.android.libraries.navigation.internal.act.bt;
import com.google.android.libraries.navigation.internal.routing2.bk;
import com.google.android.libraries.navigation.internal.routing2.bl;

public interface ConfigMapper {
    bl mapHotelBooking(bk hotelBooking);

    bt mapUserContent(br userGeneratedContent);
}
