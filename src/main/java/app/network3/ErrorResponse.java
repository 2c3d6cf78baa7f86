/*
 * Gson model whose one field is read from the error_message JSON key; the int constructor ignores
 * its argument.
 */
package app.network3;

import com.google.gson.annotations.SerializedName;

public class ErrorResponse
{

    @SerializedName("error_message")
    public String errorMessage;

    public ErrorResponse()
    {
    }

    public ErrorResponse(int i)
    {
    }
}
