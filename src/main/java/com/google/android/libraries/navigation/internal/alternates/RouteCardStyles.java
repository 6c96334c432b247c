/*
 * Assembles two label styles as nested spec messages, turns each into a descriptor through the
 * registry at construction, and later registers both or wraps them in a label config. Data moves
 * from the inside out: field values go into a shape or label spec, that spec into a text style,
 * the text style into a style spec, and the style spec into a request passed to createStyle. The
 * two descriptors are the state shared between the builders and the public methods, and the corner
 * list is shared by the turn shape and the config anchor.
 */
package com.google.android.libraries.navigation.internal.alternates;

import com.google.android.libraries.navigation.internal.core.at;
import com.google.android.libraries.navigation.internal.labelstyle.CornerAnchor;
import com.google.android.libraries.navigation.internal.labelstyle.LabelConfig;
import com.google.android.libraries.navigation.internal.adm.LabelSpec;
import com.google.android.libraries.navigation.internal.adm.ShapeSpec;
import com.google.android.libraries.navigation.internal.adm.StyleRequest;
import com.google.android.libraries.navigation.internal.labelstyle.StyleSet;
import com.google.android.libraries.navigation.internal.adm.StyleSpec;
import com.google.android.libraries.navigation.internal.adm.TextStyleSpec;
import com.google.android.libraries.navigation.internal.proto.StyleDescriptor;
import com.google.android.libraries.navigation.internal.proto.StyleRegistry;
import com.google.android.libraries.navigation.internal.zv.dy;

/**
 * Builds and registers the label styles used for route cards.
 */
public final class RouteCardStyles {
   private final StyleDescriptor incidentStyle;
    private final StyleDescriptor turnStyle;
   private final StyleRegistry styleRegistry;
   /**
    * Order matters: buildConfig anchors the label at element 0 (BOTTOM_RIGHT), while
    * buildTurnStyle adds all four corners, so reordering moves the anchor.
    */
   public static final dy<CornerAnchor.Corner> CORNER_POSITIONS =
            dy.a(
                    CornerAnchor.Corner.BOTTOM_RIGHT,
                    CornerAnchor.Corner.BOTTOM_LEFT,
                    CornerAnchor.Corner.TOP_RIGHT,
                    CornerAnchor.Corner.TOP_LEFT);

    /**
     * Builds the turn style before the incident style; neither is registered here, which happens
     * only when registerStyles is called.
     */
    public RouteCardStyles(StyleRegistry styleRegistry) {
        this.styleRegistry = styleRegistry;
        this.turnStyle = buildTurnStyle(styleRegistry);
        this.incidentStyle = buildIncidentStyle(styleRegistry);
    }

    /**
     * Incident style: default alignment plus a 22 by 22 label carrying an SVG icon, attached to
     * the text style through addLabel.
     */
    private static StyleDescriptor buildIncidentStyle(StyleRegistry styleRegistry) {
        StyleRequest.Builder request =
                (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();
        StyleSpec.Builder styleSpec =
                (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();

        // The same c_3 check runs before every write into b_4 throughout this class; keep it in
        // front of any new field write.
        if (styleSpec.c_3) {
            styleSpec.p();
            styleSpec.c_3 = false;
        }
        StyleSpec styleSpec2 = (StyleSpec) styleSpec.b_4;
        // Each field value is written together with its own fieldBits flag, here 1 for alignment;
        // set both in the same step, as every write in this class does.
        styleSpec2.fieldBits |= 1;
        styleSpec2.alignment = 0;

        TextStyleSpec.Builder textSpec =
                (TextStyleSpec.Builder) TextStyleSpec.DEFAULT_INSTANCE.s();
        LabelSpec.Builder labelSpec =
                (LabelSpec.Builder) LabelSpec.DEFAULT_INSTANCE.s();

        if (labelSpec.c_3) {
            labelSpec.p();
            labelSpec.c_3 = false;
        }
        LabelSpec labelSpec2 = (LabelSpec) labelSpec.b_4;
        // Width takes flag 8 and height flag 0x10, both set to 22.
        labelSpec2.fieldBits |= 8;
        labelSpec2.width = 22;

        if (labelSpec.c_3) {
            labelSpec.p();
            labelSpec.c_3 = false;
        }

        LabelSpec labelSpec3 = (LabelSpec) labelSpec.b_4;
        labelSpec3.fieldBits |= 0x10;
        labelSpec3.height = 22;

        if (labelSpec.c_3) {
            labelSpec.p();
            labelSpec.c_3 = false;
        }
        LabelSpec labelSpec4 = (LabelSpec) labelSpec.b_4;
        String str = "//maps.gstatic.com/mapfiles/traffic/svg/jamcident_card_v4.svg";
        // getClass() here, and before each message assignment below, dereferences the value, so a
        // null would throw NullPointerException before anything is stored.
        str.getClass();
        labelSpec4.fieldBits |= 1;
        labelSpec4.iconUrl = str;

        // The label builder is passed whole, after all three of its fields are set.
        at.b textSpec2 = textSpec.addLabel(labelSpec);

        if (styleSpec.c_3) {
            styleSpec.p();
            styleSpec.c_3 = false;
        }

        StyleSpec styleSpec3 = (StyleSpec) styleSpec.b_4;
        TextStyleSpec textSpec3 = (TextStyleSpec) textSpec2.t();
        textSpec3.getClass();
        // The built text style goes in under flag 4; the style spec is then set on the request,
        // which is built and passed to createStyle.
        styleSpec3.textStyle = textSpec3;
        styleSpec3.fieldBits |= 4;

        return styleRegistry.createStyle((StyleRequest) request.setStyle(styleSpec).t());
    }

    /**
     * Turn style: the text style gets a leading background shape with stroke, shadow, pill
     * corners, padding and a centered minimum size, placed on all four corners.
     */
    private static StyleDescriptor buildTurnStyle(final StyleRegistry styleRegistry) {
        StyleRequest.Builder request =
                (StyleRequest.Builder) StyleRequest.DEFAULT_INSTANCE.s();
        StyleSpec.Builder styleSpec =
                (StyleSpec.Builder) StyleSpec.DEFAULT_INSTANCE.s();

        if (styleSpec.c_3) {
            styleSpec.p();
            styleSpec.c_3 = false;
        }
        StyleSpec styleSpec2 = (StyleSpec) styleSpec.b_4;
        styleSpec2.fieldBits |= 1;
        styleSpec2.alignment = 0;

        at.b textSpec =
                (TextStyleSpec.Builder) TextStyleSpec.DEFAULT_INSTANCE.s();

        ShapeSpec.Builder leadingBackgroundShapeSpec =
                (ShapeSpec.Builder) ShapeSpec.DEFAULT_INSTANCE.s();

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        // The twelve shape flags set below are distinct powers of two that together add 0x7FF4 to
        // fieldBits.
        shapeSpec.fieldBits |= 4;
        shapeSpec.backgroundColor = -328966; // #FFFAFAFA

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec2 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec2.fieldBits |= 0x40;
        // Stroke color and stroke width are both 1, under flags 0x40 and 0x80.
        shapeSpec2.strokeColor = 1;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec3 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec3.fieldBits |= 0x80;
        shapeSpec3.strokeWidth = 1;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec4 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec4.fieldBits |= 0x100;
        shapeSpec4.shadowColor = 1493172224; // #59000000

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec5 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec5.fieldBits |= 0x200;
        shapeSpec5.shadowRadius = 16;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec6 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec6.fieldBits |= 0x2000;
        // Corner radius and minimum vertical corner radius are both 2, before the PILL corner
        // style is chosen.
        shapeSpec6.cornerRadius = 2;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec7 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec7.fieldBits |= 0x4000;
        shapeSpec7.minVerticalCornerRadius = 2;

        ShapeSpec.CornerStyle cornerStyle = ShapeSpec.CornerStyle.PILL;
        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec8 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        // Stores the enum's number field rather than the enum itself, under flag 0x800.
        shapeSpec8.cornerStyle = cornerStyle.number;
        shapeSpec8.fieldBits |= 0x800;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec9 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec9.fieldBits |= 0x20;
        shapeSpec9.horizontalPadding = 7;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec10 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec10.fieldBits |= 0x10;
        shapeSpec10.verticalPadding = 3;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec11 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec11.fieldBits |= 0x400;
        shapeSpec11.minSize = 16;

        if (leadingBackgroundShapeSpec.c_3) {
            leadingBackgroundShapeSpec.p();
            leadingBackgroundShapeSpec.c_3 = false;
        }
        ShapeSpec shapeSpec12 = (ShapeSpec) leadingBackgroundShapeSpec.b_4;
        shapeSpec12.fieldBits |= 0x1000;
        shapeSpec12.centerMinSize = true;

        // All four corners come from CORNER_POSITIONS, and the builder returned here is the one
        // built into the shape below.
        at.b leadingBackgroundShapeSpec2 =
                leadingBackgroundShapeSpec.addAllCorners(CORNER_POSITIONS);

        if (textSpec.c_3) {
            textSpec.p();
            textSpec.c_3 = false;
        }
        TextStyleSpec textSpec2 = (TextStyleSpec) textSpec.b_4;
        // The shape is built here and stored as the text style's leading background under flag 8.
        ShapeSpec shapeSpec13 = (ShapeSpec) leadingBackgroundShapeSpec2.t();
        shapeSpec13.getClass();
        textSpec2.leadingBackgroundShape = shapeSpec13;
        textSpec2.fieldBits |= 8;

        if (styleSpec.c_3) {
            styleSpec.p();
            styleSpec.c_3 = false;
        }
        StyleSpec styleSpec3 = (StyleSpec) styleSpec.b_4;
        TextStyleSpec textSpec3 = (TextStyleSpec) textSpec.t();
        textSpec3.getClass();
        styleSpec3.textStyle = textSpec3;
        styleSpec3.fieldBits |= 4;

        return styleRegistry.createStyle((StyleRequest) request.setStyle(styleSpec).t());
    }


    /**
     * Registers both descriptors made in the constructor, turn style first.
     */
    public final void registerStyles() {
        styleRegistry.register(turnStyle);
        styleRegistry.register(incidentStyle);
    }

    /**
     * Builds a config whose style set starts from the turn style and adds the incident style's id,
     * anchored at CORNER_POSITIONS element 0 with priority 76.
     */
    public final LabelConfig buildConfig() {
        LabelConfig.Builder configSpec =
                (LabelConfig.Builder) LabelConfig.DEFAULT_INSTANCE.s();

        at.b styleSetBuilder =
                turnStyle
                        .toStyleSetBuilder()
                        .addStyle(incidentStyle.getStyleId());

        if (configSpec.c_3) {
            configSpec.p();
            configSpec.c_3 = false;
        }
        LabelConfig config = (LabelConfig) configSpec.b_4;
        StyleSet styleSet = (StyleSet) styleSetBuilder.t();

        styleSet.getClass();
        config.styles = styleSet;
        config.fieldBits |= 1;

        at.b anchorBuilder = (CornerAnchor.Builder) CornerAnchor.DEFAULT_INSTANCE.s();
        // Element 0 is BOTTOM_RIGHT; its number is stored under CornerAnchor flag 2.
        CornerAnchor.Corner corner = CORNER_POSITIONS.get(0);
        if (anchorBuilder.c_3) {
            anchorBuilder.p();
            anchorBuilder.c_3 = false;
        }

        CornerAnchor anchorSpec = (CornerAnchor) anchorBuilder.b_4;
        anchorSpec.corner = corner.number;
        anchorSpec.fieldBits |= 2;

        // The anchor is built before it is set on the config under flag 4.
        CornerAnchor anchor = (CornerAnchor) anchorBuilder.t();
        if (configSpec.c_3) {
            configSpec.p();
            configSpec.c_3 = false;
        }

        LabelConfig config2 = (LabelConfig) configSpec.b_4;
        anchor.getClass();
        config2.anchor = anchor;
        config2.fieldBits |= 4;

        if (configSpec.c_3) {
            configSpec.p();
            configSpec.c_3 = false;
        }
        LabelConfig config3 = (LabelConfig) configSpec.b_4;
        // The priority flag 0x80 is OR-ed in through a local and written back together with the
        // value 76.
        int bits = config3.fieldBits | 0x80;
        config3.fieldBits = bits;
        config3.priority = 76;

        return (LabelConfig) configSpec.t();
    }
}
