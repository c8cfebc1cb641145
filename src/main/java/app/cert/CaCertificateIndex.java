/*
 * Indexes a fixed set of CA certificates by subject name, so that for a given certificate the CA
 * that issued and signed it can be found. The constructor fills the map once, and lookups only
 * read it. A candidate is accepted when its subject equals the certificate's issuer and its public
 * key verifies the certificate's signature. Equality and hash code come from the map alone.
 */
package app.cert;

import helpers.InsiderHelper;

import okhttp3.internal.tls.TrustRootIndex;

import java.security.cert.X509Certificate;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.security.auth.x500.X500Principal;

public final class CaCertificateIndex implements TrustRootIndex
{
    /**
     * Maps each subject principal to a LinkedHashSet of certificates with that subject. The order
     * of the constructor array is kept, and duplicate certificates collapse into one set entry.
     */
    public final LinkedHashMap bySubject;
    
    public CaCertificateIndex(final X509Certificate... array) {
        InsiderHelper.checkNotNullParameter("caCerts", (Object)array);
        final LinkedHashMap bySubject = new LinkedHashMap();
        for (final X509Certificate x509Certificate : array) {
            final X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            InsiderHelper.checkNotNullExpressionValue("caCert.subjectX500Principal", (Object)subjectX500Principal);
            Set set;
            // Several CAs can share one subject, such as a root and its renewal, so the set is
            // created the first time a subject is seen and reused after that.
            if ((set = (Set)bySubject.get((Object)subjectX500Principal)) == null) {
                set = new LinkedHashSet();
                bySubject.put(subjectX500Principal, set);
            }
            set.add(x509Certificate);
        }
        this.bySubject = bySubject;
    }
    
    @Override
    public X509Certificate findByIssuerAndSignature(final X509Certificate x509Certificate) {
        final X500Principal issuerX500Principal = x509Certificate.getIssuerX500Principal();
        // Only certificates whose subject equals this issuer are tried. With no such subject the
        // method returns null without checking any signature.
        final Set set = (Set)this.bySubject.get((Object)issuerX500Principal);
        X509Certificate x509Certificate2 = null;
        if (set == null) {
            return null;
        }
        final Iterator iterator = set.iterator();
        while (iterator.hasNext()) {
            final X509Certificate x509Certificate3 = (X509Certificate)iterator.next();
            try {
                // verify throws when the key does not match, and any exception moves on to the
                // next candidate. The first candidate in insertion order that verifies is
                // returned.
                x509Certificate.verify(x509Certificate3.getPublicKey());
                return x509Certificate3;
            }
            catch (Exception ex) {
                continue;
            }
        }
        // Reached when every candidate failed to verify, and the result is null.
        return x509Certificate2;
    }
    
    @Override
    public boolean equals(final Object o) {
        return o == this || (o instanceof CaCertificateIndex && InsiderHelper.areEqual(((CaCertificateIndex)o).bySubject, (Object)this.bySubject));
    }
    
    @Override
    public int hashCode() {
        return this.bySubject.hashCode();
    }
}
