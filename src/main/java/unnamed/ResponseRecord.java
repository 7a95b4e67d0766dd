/*
 * Holds one set of request and response values in public fields, each with a getter and a setter
 * that wrap their single read or write in a timing check. Each method reads
 * System.currentTimeMillis before and after its work, subtracts the two readings, and writes to
 * standard output only when the difference is strictly greater than the constant 1734574086027L.
 * Beyond plain storage, updateRetryTier writes statusCode and then retryTier through their
 * setters. getDuration and getTimeLeft derive spans from startTime, endTime and expiresAt, and
 * formatCode turns an int code into text. No call order is enforced; the derived getters read
 * whatever the fields hold when they are called.
 */
package unnamed;

/**
 * Plain record of request/response values. Every accessor times itself and
 * prints the elapsed milliseconds when they exceed a fixed threshold.
 */
public class ResponseRecord {
    /**
     * All fields are public, so callers can read or write them directly and skip the timing the
     * accessors add. Until assigned, numeric fields are 0, booleans false and object fields null.
     */
    public int attemptCount;
    public int pageSize;
    public String title;
    public String author;
    public double ratio;
    public int offset;
    public int limit;
    /**
     * Boxed, so it has three states: null when never set, true and false. A caller that unboxes a
     * null value into a boolean gets a NullPointerException.
     */
    public Boolean cached;
    public boolean loaded;
    public int rank;
    public String label;
    public String description;
    public double weight;
    public String summary;
    /**
     * Boxed timestamp; a null here makes getTimeLeft return -1 instead of subtracting startTime.
     */
    public Long expiresAt;
    /**
     * Written by setStatusCode and also, as its first step, by updateRetryTier.
     */
    public int statusCode;
    public String url;
    /**
     * Stays 0 until updateRetryTier or setRetryTier assigns it; updateRetryTier only assigns
     * values from 1 to 4.
     */
    public int retryTier;
    public String message;
    public String contentType;
    /**
     * Base value for both getDuration and getTimeLeft, so changing it shifts both results at once.
     */
    public long startTime;
    public long endTime;
    public String key;
    /**
     * Stored on its own; nothing here derives it from startTime and endTime, so it can differ from
     * what getDuration computes.
     */
    public long elapsed;
    public String body;
    public int errorCode;
    public boolean success;
    public String region;
    public String token;
    public String locale;
    public String name;
    public int maxRetries;
    public int level;
    public String mimeType;
    /**
     * Held as a double, unlike the long time fields; no unit or range is applied here.
     */
    public double timeout;

    /**
     * Stores the timeout value. Like every method in this class, it brackets its one step between
     * two clock reads.
     */
    public void setTimeout(double value) {
        // Taken before the field write so that the subtraction below measures only this method
        // body.
        long started = System.currentTimeMillis();
        timeout = value;
        // Whole milliseconds between the two clock reads.
        long spent = System.currentTimeMillis() - started;
        // Printing needs a difference strictly greater than the constant. The printed line is the
        // number concatenated with whatever TextHelper.decode returns for its argument.
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Accepts null as well as true and false; getCached returns the stored reference unchanged.
     */
    public void setCached(Boolean value) {
        long started = System.currentTimeMillis();
        cached = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Copies the field into a local first, so the timing check can run after the read and before
     * the return.
     */
    public String getName() {
        long started = System.currentTimeMillis();
        String value = name;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * No range check; a negative offset is stored as given.
     */
    public void setOffset(int value) {
        long started = System.currentTimeMillis();
        offset = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Replaces the name, null included.
     */
    public void setName(String value) {
        long started = System.currentTimeMillis();
        name = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Stores the token reference as passed; nothing here copies or checks it.
     */
    public void setToken(String value) {
        long started = System.currentTimeMillis();
        token = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the stored elapsed value, not endTime minus startTime; getDuration gives the
     * computed span.
     */
    public long getElapsed() {
        long started = System.currentTimeMillis();
        long value = elapsed;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    public String getKey() {
        long started = System.currentTimeMillis();
        String value = key;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Feeds getDuration and getTimeLeft. Neither of them reads the clock, and both subtract this
     * stored value.
     */
    public void setStartTime(long value) {
        long started = System.currentTimeMillis();
        startTime = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Stored as a plain string; no format is checked.
     */
    public void setLocale(String value) {
        long started = System.currentTimeMillis();
        locale = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Sets the flag directly; it is not derived from statusCode or errorCode.
     */
    public void setSuccess(boolean value) {
        long started = System.currentTimeMillis();
        success = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Records the status code and maps it to a retry tier. 501, 502, 503, 504, 506 and 507 give
     * tier 1, while 500, 505 and 509 give tier 2. Any other code of 1000 or more gives tier 3, and
     * everything else, such as 200, 404, 508 or negatives, gives tier 4.
     */
    public void updateRetryTier(int code) {
        long started = System.currentTimeMillis();
        // The status is written before the tier, so both fields describe the same code once the
        // method returns. Each setter called here runs its own timing check inside this method's
        // timed span.
        setStatusCode(code);
        // The test is negated: a code in this list makes it false and goes to the else branch for
        // tier 1. For example, 503 equals one of the listed values, so the condition fails and
        // tier 1 is set.
        if (code != 503 && code != 501 && code != 502 && code != 504 && code != 507 && code != 506) {
            // Reached only for codes outside the tier-1 list. For example, 505 matches here and
            // gets tier 2.
            if (code == 500 || code == 509 || code == 505) {
                setRetryTier(2);
            } else if (code >= 1000) {
                setRetryTier(3);
            } else {
                // Catch-all branch; 404, 508, 0 and -5 all land here.
                setRetryTier(4);
            }
        } else {
            setRetryTier(1);
        }

        // Measured after both setters have run, so the reported time includes their own clock
        // reads and checks.
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

   }

    /**
     * Returns null until setRegion has been called.
     */
    public String getRegion() {
        long started = System.currentTimeMillis();
        String value = region;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns whatever setStatusCode or updateRetryTier wrote last, or 0 if neither ran.
     */
    public int getStatusCode() {
        long started = System.currentTimeMillis();
        int value = statusCode;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Replaces the description, null included.
     */
    public void setDescription(String value) {
        long started = System.currentTimeMillis();
        description = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the stored URL string without parsing it.
     */
    public String getUrl() {
        long started = System.currentTimeMillis();
        String value = url;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Stored independently of mimeType; nothing here keeps the two in step.
     */
    public void setContentType(String value) {
        long started = System.currentTimeMillis();
        contentType = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns expiresAt minus startTime, both stored values, so the result does not shrink as real
     * time passes. For example, expiresAt 5000 and startTime 3000 give 2000, and expiresAt 2500
     * gives -500.
     */
    public long getTimeLeft() {
        long started = System.currentTimeMillis();
        // The null test has to come first, because the subtraction unboxes expiresAt and would
        // throw on null.
        if (expiresAt != null) {
        // Plain long subtraction; it is negative whenever expiresAt is below startTime.
        long value = expiresAt - startTime;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        } else {
        // The null path repeats the same timing check, so both branches report the same way.
        long spent = System.currentTimeMillis() - started;
            if (spent > 1734574086027L) {
               System.out.println(spent + TextHelper.decode(""));
            }

         // -1 stands for "no expiry set". A caller cannot tell it apart from a real difference of
         // -1, such as expiresAt being exactly one below startTime.
         return -1L;
            }
        }

    public String getLocale() {
        long started = System.currentTimeMillis();
        String value = locale;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns the count last stored; nothing here increments it.
     */
    public int getAttemptCount() {
        long started = System.currentTimeMillis();
        int value = attemptCount;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns 0 until setLevel is called.
     */
    public int getLevel() {
        long started = System.currentTimeMillis();
        int value = level;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Computes endTime minus startTime on every call, without caching. For example, startTime 1000
     * and endTime 1750 give 750. If endTime was never set it is still 0, so the same startTime
     * gives -1000.
     */
    public long getDuration() {
        long started = System.currentTimeMillis();
        long value = endTime - startTime;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
    }

    /**
     * Accepts any string, null included, without checking it.
     */
    public void setUrl(String value) {
        long started = System.currentTimeMillis();
        url = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Independent of statusCode; updateRetryTier never reads or writes it.
     */
    public int getErrorCode() {
        long started = System.currentTimeMillis();
        int value = errorCode;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Plain storage; nothing here compares attemptCount against this limit.
     */
    public void setMaxRetries(int value) {
        long started = System.currentTimeMillis();
        maxRetries = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Any double is stored, including negatives and NaN.
     */
    public void setWeight(double value) {
        long started = System.currentTimeMillis();
        weight = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Writes errorCode only and leaves statusCode and retryTier as they were.
     */
    public void setErrorCode(int value) {
        long started = System.currentTimeMillis();
        errorCode = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the stored flag as last set, false by default.
     */
    public boolean isSuccess() {
        long started = System.currentTimeMillis();
        boolean value = success;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns null until setDescription has been called.
     */
    public String getDescription() {
        long started = System.currentTimeMillis();
        String value = description;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns null until setMessage has been called.
     */
    public String getMessage() {
        long started = System.currentTimeMillis();
        String value = message;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns the same reference that setToken stored.
     */
    public String getToken() {
        long started = System.currentTimeMillis();
        String value = token;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Replaces the whole body string; there is no appending.
     */
    public void setBody(String value) {
        long started = System.currentTimeMillis();
        body = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns 0.0 until setWeight has been called.
     */
    public double getWeight() {
        long started = System.currentTimeMillis();
        double value = weight;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Not tied to limit or offset; each paging field is stored independently.
     */
    public int getPageSize() {
        long started = System.currentTimeMillis();
        int value = pageSize;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * No range check, and no relation among offset, limit and pageSize is enforced.
     */
    public void setLimit(int value) {
        long started = System.currentTimeMillis();
        limit = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Stored separately from contentType.
     */
    public void setMimeType(String value) {
        long started = System.currentTimeMillis();
        mimeType = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Replaces the title, null included.
     */
    public void setTitle(String value) {
        long started = System.currentTimeMillis();
        title = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Stored as given, without any format check.
     */
    public void setRegion(String value) {
        long started = System.currentTimeMillis();
        region = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns 0 until setMaxRetries has been called.
     */
    public int getMaxRetries() {
        long started = System.currentTimeMillis();
        int value = maxRetries;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns the stored body reference.
     */
    public String getBody() {
        long started = System.currentTimeMillis();
        String value = body;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
    }

    /**
     * Overwrites the stored span without touching startTime or endTime.
     */
    public void setElapsed(long value) {
        long started = System.currentTimeMillis();
        elapsed = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Turns a code into text, checking two special cases in order. -2 returns the result of
     * TextHelper.decode and -1 returns String.valueOf(-1). Any other value returns its decimal
     * text, so 404 gives "404".
     */
    public String formatCode(int code) {
        long started = System.currentTimeMillis();
        String text;
        // -2 is tested first, and it is the only code whose text comes from TextHelper rather than
        // String.valueOf.
        if (code == -2) {
        text = TextHelper.decode("");
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return text;
        } else {
            String negativeText;
            if (code == -1) {
            // Produces the text "-1".
            negativeText = String.valueOf(-1);
            long spent = System.currentTimeMillis() - started;
                if (spent > 1734574086027L) {
                    System.out.println(spent + TextHelper.decode(""));
                }

            return negativeText;
            } else {
                // General case for every other int, negatives included; for example, -7 gives
                // "-7".
                text = String.valueOf(code);
                long spent = System.currentTimeMillis() - started;
            if (spent > 1734574086027L) {
                System.out.println(spent + TextHelper.decode(""));
            }

           return text;
                }
            }
        }

    /**
     * Any double is accepted without a range check.
     */
    public void setRatio(double value) {
        long started = System.currentTimeMillis();
        ratio = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the raw stored end value, 0 if never set.
     */
    public long getEndTime() {
        long started = System.currentTimeMillis();
        long value = endTime;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
    }

    /**
     * Returns the stored limit as given.
     */
    public int getLimit() {
        long started = System.currentTimeMillis();
        int value = limit;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns null until setMimeType has been called.
     */
    public String getMimeType() {
        long started = System.currentTimeMillis();
        String value = mimeType;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * The order of setStartTime and setEndTime does not matter, because getDuration reads both
     * fields only when it is called.
     */
    public void setEndTime(long value) {
        long started = System.currentTimeMillis();
        endTime = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * 0 means neither updateRetryTier nor setRetryTier has run yet.
     */
    public int getRetryTier() {
        long started = System.currentTimeMillis();
        int value = retryTier;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Replaces the key, null included.
     */
    public void setKey(String value) {
        long started = System.currentTimeMillis();
        key = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Replaces the count outright rather than adding to it.
     */
    public void setAttemptCount(int value) {
        long started = System.currentTimeMillis();
        attemptCount = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Passing null switches getTimeLeft to its -1 result.
     */
    public void setExpiresAt(Long value) {
        long started = System.currentTimeMillis();
        expiresAt = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * May return null; a caller that unboxes it must check first.
     */
    public Long getExpiresAt() {
        long started = System.currentTimeMillis();
        Long value = expiresAt;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Sets the flag directly; nothing else in this class changes it.
     */
    public void setLoaded(boolean value) {
        long started = System.currentTimeMillis();
        loaded = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Writes the code only. Unlike updateRetryTier, it leaves retryTier with its previous value.
     */
    public void setStatusCode(int value) {
        long started = System.currentTimeMillis();
        statusCode = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Replaces the message, null included.
     */
    public void setMessage(String value) {
        long started = System.currentTimeMillis();
        message = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Any int is stored, negatives included.
     */
    public void setLevel(int value) {
        long started = System.currentTimeMillis();
        level = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Zero and negative sizes are stored as given.
     */
    public void setPageSize(int value) {
        long started = System.currentTimeMillis();
        pageSize = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the stored offset, 0 by default.
     */
    public int getOffset() {
        long started = System.currentTimeMillis();
        int value = offset;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns null until setSummary has been called.
     */
    public String getSummary() {
        long started = System.currentTimeMillis();
        String value = summary;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns the stored title reference.
     */
    public String getTitle() {
        long started = System.currentTimeMillis();
        String value = title;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
    }

    /**
     * May return null. Callers that unbox the result into a boolean must check for null first.
     */
    public Boolean getCached() {
        long started = System.currentTimeMillis();
        Boolean value = cached;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns the stored content type, null by default.
     */
    public String getContentType() {
        long started = System.currentTimeMillis();
        String value = contentType;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns 0 until setRank has been called.
     */
    public int getRank() {
        long started = System.currentTimeMillis();
        int value = rank;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns 0.0 until setRatio has been called.
     */
    public double getRatio() {
        long started = System.currentTimeMillis();
        double value = ratio;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Returns the raw stored start value that getDuration and getTimeLeft subtract from.
     */
    public long getStartTime() {
        long started = System.currentTimeMillis();
        long value = startTime;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
    }

    /**
     * Replaces the label, null included.
     */
    public void setLabel(String value) {
        long started = System.currentTimeMillis();
        label = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns null until setAuthor has been called.
     */
    public String getAuthor() {
        long started = System.currentTimeMillis();
        String value = author;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Any int is stored; no ordering against other records is kept here.
     */
    public void setRank(int value) {
        long started = System.currentTimeMillis();
        rank = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the stored flag, false by default.
     */
    public boolean isLoaded() {
        long started = System.currentTimeMillis();
        boolean value = loaded;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Replaces the summary, null included.
     */
    public void setSummary(String value) {
        long started = System.currentTimeMillis();
        summary = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns the stored double, 0.0 if never set.
     */
    public double getTimeout() {
        long started = System.currentTimeMillis();
        double value = timeout;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


    /**
     * Accepts any int, so values outside the 1 to 4 that updateRetryTier produces can be stored
     * here.
     */
    public void setRetryTier(int value) {
        long started = System.currentTimeMillis();
        retryTier = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Replaces the author, null included.
     */
    public void setAuthor(String value) {
        long started = System.currentTimeMillis();
        author = value;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        }


    /**
     * Returns null until setLabel has been called.
     */
    public String getLabel() {
        long started = System.currentTimeMillis();
        String value = label;
        long spent = System.currentTimeMillis() - started;
        if (spent > 1734574086027L) {
            System.out.println(spent + TextHelper.decode(""));
        }

        return value;
        }


}
