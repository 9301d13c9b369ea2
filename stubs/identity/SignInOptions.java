// Stand-in for Google Play services' sign-in options: no options are read.
package identity;

public class SignInOptions {
}
