/*
 * Immutable value object holding a string and two long values. equals compares all three fields,
 * hashCode mixes them with the multiplier 1000003, and toString labels them as the token, its
 * expiration timestamp and its creation timestamp.
 */
package s8;

public final class b_2 {
    public final String a;
    public final long b;
    public final long c;

    public b_2(String a, long b, long c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof b_2) {
            b_2 other = (b_2) o;
            return a.equals(other.a) && b == other.b && c == other.c;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // A null a makes both hashCode and equals throw NullPointerException.
        int hash = (a.hashCode() ^ 0xf4243) * 1000003;
        return (hash ^ (int) (b ^ b >>> 32)) * 1000003 ^ (int) (c ^ c >>> 32);
    }

    @Override
    public final String toString() {
        return "InstallationTokenResult{token=" + a + ", tokenExpirationTimestamp=" + b + ", tokenCreationTimestamp="
                + c + "}";
    }
}
