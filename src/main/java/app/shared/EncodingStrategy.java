package app.shared;

public enum EncodingStrategy {
   DEFAULT
}
