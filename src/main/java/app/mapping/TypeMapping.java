/*
 * Builds a lookup from target types to the handler classes for them, and searches class
 * hierarchies when a type has no direct entry. The constructor takes each handler's first generic
 * interface and records its second type argument in directMappings; array targets are also
 * recorded in arrayMappings. findInHierarchy and findInType recurse into each other, trying a
 * class itself, then its superclass, then its interfaces, and the first hit wins.
 */
package app.mapping;

import java.util.concurrent.ConcurrentHashMap;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

public final class TypeMapping {
    /**
     * Keyed by target Type. TypeResolver also caches hierarchy hits here, so this map grows after
     * construction.
     */
    public final ConcurrentHashMap directMappings = new ConcurrentHashMap();
    /**
     * Keyed by the component class of an array target, e.g. String.class for a String[] target.
     */
    public final ConcurrentHashMap arrayMappings = new ConcurrentHashMap();
    public final ClassMap primitiveToBoxed;
    public final ClassMap primitiveToArray;

    public TypeMapping(Class... clsArr) {
        ClassMap classMap = new ClassMap();
        classMap.put(Byte.TYPE, Byte.class);
        classMap.put(Short.TYPE, Short.class);
        classMap.put(Integer.TYPE, Integer.class);
        classMap.put(Long.TYPE, Long.class);
        classMap.put(Float.TYPE, Float.class);
        classMap.put(Double.TYPE, Double.class);
        classMap.put(Character.TYPE, Character.class);
        classMap.put(Boolean.TYPE, Boolean.class);
        this.primitiveToBoxed = classMap;
        ClassMap classMap2 = new ClassMap();
        classMap2.put(Byte.TYPE, byte[].class);
        classMap2.put(Short.TYPE, short[].class);
        classMap2.put(Integer.TYPE, int[].class);
        classMap2.put(Long.TYPE, long[].class);
        classMap2.put(Float.TYPE, float[].class);
        classMap2.put(Double.TYPE, double[].class);
        classMap2.put(Character.TYPE, char[].class);
        classMap2.put(Boolean.TYPE, boolean[].class);
        this.primitiveToArray = classMap2;
        // Classes are handled in order and put replaces existing keys, so when two classes name
        // the same target the later one wins. A class whose first interface is not parameterized
        // fails the cast below.
        for (Class cls : clsArr) {
            ConcurrentHashMap classMap3 = this.primitiveToArray;
            ConcurrentHashMap concurrentHashMap = this.directMappings;
            // the second type argument of the first generic interface is the supported target type
            Type type = ((ParameterizedType) cls.getGenericInterfaces()[0]).getActualTypeArguments()[1];
            if (type instanceof Class) {
                Class cls2 = (Class) type;
                if (cls2.isArray()) {
                    this.arrayMappings.put(cls2.getComponentType(), cls);
                }
                concurrentHashMap.put(type, cls);
            } else if (type instanceof GenericArrayType) {
                // An entry is stored only when the component is a primitive listed in
                // primitiveToArray; a component of int gives the key int[].class.
                Class cls3 = (Class) ((GenericArrayType) type).getGenericComponentType();
                if (classMap3.containsKey(cls3)) {
                    concurrentHashMap.put((Type) classMap3.get(cls3), cls);
                }
            }
        }
    }

    public static Class findInHierarchy(Class cls, Map map) {
        if (map.containsKey(cls)) {
            return (Class) map.get(cls);
        }
        // With no entry for the class itself, its generic superclass is searched before any
        // interface, so a superclass match beats an interface match.
        Class findInType = findInType(map, cls.getGenericSuperclass());
        if (findInType != null) {
            return findInType;
        }
        for (Type type : cls.getGenericInterfaces()) {
            Class findInType2 = findInType(map, type);
            if (findInType2 != null) {
                return findInType2;
            }
        }
        // Object's null superclass ends each upward climb, and a miss along every path yields
        // null.
        return null;
    }

    public static Class findInType(Map map, Type type) {
        if (type != null) {
            if (type instanceof Class) {
                Class found = findInHierarchy((Class) type, map);
                if (found != null) {
                    return found;
                }
            }
            // Type arguments are ignored, so List<String> is searched as List; wildcards, type
            // variables and generic arrays reach the final null.
            if ((type instanceof ParameterizedType) && (((ParameterizedType) type).getRawType() instanceof Class)) {
                return findInHierarchy((Class) ((ParameterizedType) type).getRawType(), map);
            }
            return null;
        }
        return null;
    }
}
