package reflect;

public interface InstanceFactory {
    Object createInstance();
}
