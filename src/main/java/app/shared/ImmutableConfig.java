/*
 * Immutable snapshot of a ConfigBuilder. The constructor copies each of the builder's eleven
 * fields into a final field, so reassigning builder fields afterwards does not change an existing
 * instance.
 */
package app.shared;

public final class ImmutableConfig {
   public final String title;
   public final String subtitle;
   public final String body;
   public final String url;
   public final PayloadData payload;
   public final String label;
   /**
    * These Boolean and Integer fields are boxed and take the builder's values as they are, so they
    * can hold null.
    */
   public final Boolean enabledFlag;
   public final Boolean visibleFlag;
   public final Boolean optionalFlag;
   public final Integer priority;
   public final Integer timeoutSeconds;

	public ImmutableConfig(ConfigBuilder builder) {
        this.title = builder.title;
        this.subtitle = builder.subtitle;
        this.body = builder.body;
        this.url = builder.url;
        // builder.payload is cast to PayloadData; a non-null value of another type throws
        // ClassCastException here.
        this.payload = (PayloadData) builder.payload;
        this.label = builder.label;
        this.enabledFlag = builder.enabledFlag;
        this.visibleFlag = builder.visibleFlag;
        this.optionalFlag = builder.optionalFlag;
        this.priority = builder.priority;
        this.timeoutSeconds = builder.timeoutSeconds;
   }
}
