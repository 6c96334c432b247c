/*
 * Builds the "fields" and "expand" query parameters for a class by reflecting over its declared
 * fields. Only fields with a Gson SerializedName are requested, under that serialized name. A
 * field marked ExpandField is added only when its path is in the allowed set. When a field's type,
 * array component type or generic argument is marked ExpandableType, that type is walked
 * recursively, with the field's path as parent. For example, field "driver" whose type has field
 * "name" yields fields=driver, expand=driver and fields=driver.name.
 */
package com.brarilio.driverapp.core.expansion;

import com.brarilio.driverapp.core.collections.MultiValueMap;
import com.google.gson.annotations.SerializedName;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashSet;
import java.util.Set;

public class FieldExpander {

    public static MultiValueMap<String, Object> buildQueryParams(Class clazz) {
        // With an empty allowed set, every ExpandField-marked field is left out at all depths.
        return appendFieldParams(clazz, new HashSet<>(), null);
    }

    public static MultiValueMap<String, Object> buildQueryParamsWithExpansions(Class clazz, Set<String> allowedExpansions) {
        return appendFieldParams(clazz, allowedExpansions, null);
    }

    private static MultiValueMap<String, Object> appendFieldParams(Class clazz,
                                                                   Set<String> allowedExpansions,
                                                                   String parentFieldPath) {

        MultiValueMap<String, Object> params = new MultiValueMap<>();

        // Each nested call adds its own path as an "expand" value once, before listing its fields.
        if (parentFieldPath != null) {
            // Add the "expand" param set to the parent path.
            params.put("expand", parentFieldPath);
        }

        for (Field field : clazz.getDeclaredFields()) {

            boolean hasSerializedName = field.isAnnotationPresent(SerializedName.class);
            if (!hasSerializedName) {
                // field must have a serialized name to be requestable.
                continue;
            }

            boolean exposedByDefault = !field.isAnnotationPresent(ExpandField.class);

            // The ExpandField value is checked with the parent path in front. Under parent
            // "vehicle", a value "owner" must appear as "vehicle.owner" in the allowed set.
            String currPath = parentFieldPath != null ? parentFieldPath + "." : "";
            boolean shouldExpandField = exposedByDefault
                    || allowedExpansions.contains(currPath + field.getAnnotation(ExpandField.class).value());

            if (!shouldExpandField) {
                continue;
            }

            // The serialized name is used as the queryable field.
            String fieldName = field.getAnnotation(SerializedName.class).value();
            String fieldPath =
                    parentFieldPath == null ? fieldName : parentFieldPath + "." + fieldName;

            params.put("fields", fieldPath);

            Class fieldType = field.getType();
            Type type = field.getGenericType();
            if (type instanceof ParameterizedType) {
                Type[] paramedTypes = ((ParameterizedType) type).getActualTypeArguments();
                for (Type nestedType : paramedTypes) {
                    // Wildcards and type variables become Object.class, which carries no
                    // ExpandableType, so no recursion happens for them.
                    Class paramType = nestedType instanceof Class ? (Class) nestedType : Object.class;
                    if (paramType.isAnnotationPresent(ExpandableType.class)) {
                        params.putAll(appendFieldParams(paramType, allowedExpansions, fieldPath));
                    }
                }
            } else {
                if (fieldType.isArray()) {
                    // An array field is expanded by its element type, so a field of type Foo[]
                    // recurses into Foo.
                    fieldType = fieldType.getComponentType();
                }
                if (fieldType.isAnnotationPresent(ExpandableType.class)) {
                    params.putAll(appendFieldParams(fieldType, allowedExpansions, fieldPath));
                }
            }
        }
        return params;
    }
}
