/*
 * Holds nullable fields that are filled one by one. The boxed types let null stand for a value
 * that has not been assigned.
 */
package app.shared;

/**
 * Mutable fields that ImmutableConfig copies.
 */
public final class ConfigBuilder {
   public String title;
   public String subtitle;
   public String body;
   public String url;
   public Object payload;
   public String label;
   public Boolean enabledFlag;
   public Boolean visibleFlag;
   public Boolean optionalFlag;
   public Integer priority;
   public Integer timeoutSeconds;
}
