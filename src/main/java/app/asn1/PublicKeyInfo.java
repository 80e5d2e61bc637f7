/*
 * Pairs an AlgorithmIdentifier with a bit string holding encoded key bytes. getInstance parses a
 * two-element sequence in that order, and toASN1Primitive writes the same two elements back as a
 * DER sequence. parsePublicKey decodes the bit string's bytes as ASN.1.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DERSequence;

import java.io.IOException;
import java.util.Enumeration;

public final class PublicKeyInfo extends ASN1Object {

    public AlgorithmIdentifier algorithm;
    public DERBitString publicKey;

    public static PublicKeyInfo getInstance(Object obj) {
        if (obj instanceof PublicKeyInfo) {
            return (PublicKeyInfo) obj;
        }
        if (obj != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            PublicKeyInfo inst = new PublicKeyInfo();
            // Only exactly two elements are accepted; a one- or three-element sequence throws
            // before any field is set.
            if (seq.size() != 2) {
                throw new IllegalArgumentException("Bad sequence size: " + seq.size());
            }
            Enumeration e = seq.getObjects();
            inst.algorithm = AlgorithmIdentifier.getInstance(e.nextElement());
            inst.publicKey = DERBitString.v(e.nextElement());
            return inst;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(algorithm);
        v.add(publicKey);
        DERSequence sequence = new DERSequence(v, 0);
        sequence.y = -1;
        return sequence;
    }

    /**
     * Decodes the bytes returned by u() as one ASN.1 primitive; fromByteArray throws IOException
     * if they are not a valid encoding.
     */
    public final ASN1Primitive parsePublicKey() throws IOException {
        return ASN1Primitive.fromByteArray(publicKey.u());
    }

    public PublicKeyInfo(AlgorithmIdentifier algId, byte[] publicKey) {
        this.publicKey = new DERBitString(0, publicKey);

        this.algorithm = algId;
    }

    /**
     * The object is DER-encoded first, so the bit string holds DER bytes whatever encoding the
     * object would use by default; getEncoded can throw IOException.
     */
    public PublicKeyInfo(AlgorithmIdentifier algId, ASN1Object publicKey) throws IOException {
        this.publicKey = new DERBitString(0, publicKey.toASN1Primitive().getEncoded("DER"));

        this.algorithm = algId;
    }

    public PublicKeyInfo() {
    }
}
