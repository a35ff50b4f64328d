/*
 * Describes a generic type such as List<Foo> at runtime, so Gson can deserialize into it without a
 * TypeToken subclass. A null argument array is stored as an empty one, and the owner type is null,
 * as for a top-level class.
 */
package api;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class ParameterizedTypeImpl implements ParameterizedType {

    private final Type[] typeArguments;//实际类型
    private final Class rawType;//需要转换的类

    public ParameterizedTypeImpl(Class rawType, Type[] typeArguments) {
        this.rawType = rawType;
        this.typeArguments = typeArguments != null ? typeArguments : new Type[0];
    }

    @Override
    public Type[] getActualTypeArguments() {
        return typeArguments;
    }

    @Override
    public Type getRawType() {
        return rawType;
    }

    @Override
    public Type getOwnerType() {
        return null;
    }
}
