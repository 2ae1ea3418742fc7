// Replaces local_auth_android's pigeon host API (LocalAuthApi.authenticate).
package app.messages;

public interface MessageApi {
    Object handle(FlagsMessage flags, ProfileMessage profile);
}
