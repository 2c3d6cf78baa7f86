package serialization

import kotlinx.serialization.SerializationException

/**
 * Exception that indicates that some of required for deserialization fields are missing in the input data.
 *
 */
public class MissingFieldException: SerializationException {
    /**
     * Names of the fields reported as missing, stored exactly as passed in.
     */
    public val missingFields: List<String>
    public constructor(missingFields: List<String>, message: String?, cause: MissingFieldException?) : super(message, cause) {
        this.missingFields = missingFields
    }
}
