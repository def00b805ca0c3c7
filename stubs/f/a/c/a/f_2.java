// Stand-in for the string encryptor (obfuscated name f.a.c.a.f_2) used by MainSplash's package check.
// It is NO working decoder: a(text) gives back exactly the text it was given, so the package check always refuses.
package f.a.c.a;

public class f_2 {
    public final Config d = new Config();

    public String a(String text) {
        return text;
    }

    public static class Config {
        public String algorithm;
        public String password;

        public void a(String algorithm) {
            this.algorithm = algorithm;
        }

        public void b(String password) {
            this.password = password;
        }
    }
}
