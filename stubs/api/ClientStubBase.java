// Replaces an unidentified Play services client/stub base class (nothing of it is called).
package api;

public class ClientStubBase {
}
