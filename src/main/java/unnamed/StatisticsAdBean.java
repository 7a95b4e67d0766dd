/*
 * A plain holder with public fields; three have setters, while adId and extraData are assigned
 * directly.
 */
package unnamed;

/**
 * The statistics of one loader's ad, sent with each report of AdStatistics.
 */
public class StatisticsAdBean {

    public String adId;
    public long loadedUptime;
    public double score;
    public String cacheInfo;
    /** The adapter's report data, carried by the show report. */
    public Object extraData;

    public void setLoadedUptime(long loadedUptime) {
        this.loadedUptime = loadedUptime;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setCacheInfo(String cacheInfo) {
        this.cacheInfo = cacheInfo;
    }

    @Override
    public String toString() {
        // Joins the five fields with commas in this fixed order, showing null as "null", so
        // anything that splits this text depends on the order.
        return adId + "," + loadedUptime + "," + score + "," + cacheInfo + "," + extraData;
    }
}
