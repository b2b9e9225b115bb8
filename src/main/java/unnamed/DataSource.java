/*
 * Interface for a data source's content and metadata, with one setter for its key.
 */
package unnamed;

public interface DataSource {
    String getLabel();

    Payload getPayload();

    CharSequence getValue();

    String getName();

    long getVersion();

    void setKey(String key);

    long getSize();

    Long getTimestamp();

    boolean isEnabled();
}
