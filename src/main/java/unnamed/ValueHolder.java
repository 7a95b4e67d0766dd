/*
 * Mutable pair of an integer code and a message, built empty or with both values, with getters,
 * setters and a toString that joins the two.
 */
package unnamed;

public class ValueHolder
{
    public int code;

    public String message;

    public ValueHolder()
    {
    }

    @Override
    public String toString()
    {
        // String concatenation prints a null message as the text null, and the quote and closing
        // brace are appended after it.
        return TextHelper.text("") +
                code +
                TextHelper.text("") +
                message + '\'' +
                '}';
    }
    public void setCode(int code)
    {
        this.code = code;
    }
    public String getMessage()
    {
        return this.message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
    public int getCode()
    {
        return this.code;
    }
    public ValueHolder(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
