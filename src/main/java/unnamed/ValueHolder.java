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
        String result = TextHelper.text("") +
                code +
                TextHelper.text("") +
                message + '\'' +
                '}';
        return result;
    }
    public void setCode(int code)
    {
        this.code = code;
    }
    public String getMessage()
    {
        String retValue = this.message;
        return retValue;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }
    public int getCode()
    {
        int retValue = this.code;
        return retValue;
    }
    public ValueHolder(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
