// Stand-in for Google Mobile Ads' ad listener (obfuscated name c.d.b.b.a.c_2).
// d() means loaded; the others (closed, failed, ...) are never called by the stand-ins.
package c.d.b.b.a;

public abstract class c_2 {
    public void a() {
    }

    public void a(int errorCode) {
    }

    public void c() {
    }

    public void d() {
    }

    public void e() {
    }

    public void g() {
    }
}
