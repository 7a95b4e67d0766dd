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
        long startTime = System.currentTimeMillis();

        String result = TextHelper.text("") +
                code +
                TextHelper.text("") +
                message + '\'' +
                '}';
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574086070L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return result;
    }
    public void setCode(int code)
    {
        long startTime = System.currentTimeMillis();
        this.code = code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574086070L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
    public String getMessage()
    {
        long startTime = System.currentTimeMillis();
        String retValue = this.message;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574086070L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return retValue;
    }
    public void setMessage(String message)
    {
        long startTime = System.currentTimeMillis();
        this.message = message;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574086070L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
    }
    public int getCode()
    {
        long startTime = System.currentTimeMillis();
        int retValue = this.code;
        long endTime = System.currentTimeMillis();
        long executionTime = endTime - startTime;
        if (executionTime > 1734574086070L) {
            System.out.println(executionTime + TextHelper.text(""));
        }
        return retValue;
    }
    public ValueHolder(int code, String message)
    {
        this.code = code;
        this.message = message;
    }
}
