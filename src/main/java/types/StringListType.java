package types;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** The Gson type of a JSON list of strings. */
public final class StringListType extends TypeToken<List<String>> {
}
