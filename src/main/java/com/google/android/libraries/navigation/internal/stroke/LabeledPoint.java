/*
 * Decodes a TileSource into a LabeledPoint that carries only a card type, or returns null when bit
 * 1 of its code is clear.
 */
package com.google.android.libraries.navigation.internal.stroke;

import com.google.android.libraries.navigation.internal.cards.Card;
import com.google.android.libraries.navigation.internal.maps.TileSource;

import java.io.Serializable;

public final class LabeledPoint implements Serializable {

    public final Card.Type type;

    private LabeledPoint(String str, Card.Type type) {
        this.type = type;
    }

    public static LabeledPoint fromProto(TileSource proto) {
        Card card;
        if ((proto.code & 1) == 0) {
            return null;
        }
        if (proto.payload == null) {
            // A missing payload reads as the default Card.
            card = Card.DEFAULT_INSTANCE;
        } else {
            card = proto.payload;
        }
        String name = card.name;
        Card.Type parsedType = Card.Type.forNumber(card.typeValue);
        // Type numbers that forNumber does not recognise become POINT.
        LabeledPoint result = new LabeledPoint(name, parsedType == null ? Card.Type.POINT : parsedType);
        return result;
    }
}
