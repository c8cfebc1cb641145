/*
 * Turns raw bytes into an object and reports the class of that object.
 */
package loader;

/**
 * Turns bytes into data of the class it names.
 */
public interface ByteConverter {
    Object fromBytes(byte[] bytes);

    Class getDataClass();
}
