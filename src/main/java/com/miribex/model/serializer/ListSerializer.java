/*
 * Lets ActiveAndroid store List fields in String columns by converting them to and from JSON with
 * Gson, counting only fields marked @Expose.
 */
package com.miribex.model.serializer;

import com.activeandroid.serializer.TypeSerializer;
import com.google.gson.GsonBuilder;

import java.util.List;

public class ListSerializer extends TypeSerializer {

	@Override
	public Class<?> getDeserializedType() {
		return List.class;
	}

	@Override
	public Class<?> getSerializedType() {
		return String.class;
	}

	@Override
	public Object serialize(Object object) {
		return toJson(object);
	}

	@Override
	public Object deserialize(Object data) {
		return fromJson(data);
	}

	public String toJson(Object data) {
		List d = (List) data;
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(d);
	}

	public List<?> fromJson(Object data) {
		String d = (String) data;
		// Reading back with the raw List class loses the element type, so Gson yields generic
		// values such as maps and doubles, not the original objects.
		return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(d, List.class);
	}
}
