// Replaces a commons-io functional marker type implemented by the merged lambda class.
package iofunction;

public interface IoHandler {
}
