/*
 * Holds signer details as a version, an algorithm number, three byte fields and an
 * AlgorithmIdentifier, and converts them to and from a six-element ASN.1 sequence. parse returns
 * null for a null primitive and otherwise reads each element by position. toASN1Primitive writes
 * the same six elements in the same order.
 */
package asn1;

import app.asn1.AlgorithmIdentifier;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class SignedInfo extends ASN1Object {

    public int version;
    public int algorithm;
    public byte[] certHash;
    public byte[] hashA;
    public byte[] hashB;
    public AlgorithmIdentifier signerInfo;

    public static SignedInfo parse(ASN1Primitive primitive) {
        if (primitive != null) {
            ASN1Sequence sequence = ASN1Sequence.getInstance(primitive);
            SignedInfo info = new SignedInfo();
            // Positions 0 and 1 are integers, 2 to 4 are octet strings and 5 is an algorithm
            // identifier. Any other element type fails its cast with ClassCastException, and extra
            // elements are ignored.
            info.version = ((ASN1Integer)sequence.getObjectAt(0)).x();
            info.algorithm = ((ASN1Integer)sequence.getObjectAt(1)).x();
            info.certHash = ((ASN1OctetString)sequence.getObjectAt(2)).e;
            info.hashA = ((ASN1OctetString)sequence.getObjectAt(3)).e;
            info.hashB = ((ASN1OctetString)sequence.getObjectAt(4)).e;
            info.signerInfo = AlgorithmIdentifier.getInstance(sequence.getObjectAt(5));
            return info;
        }
        return null;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(version));
        vector.add(new ASN1Integer(algorithm));
        vector.add(new DEROctetString(certHash));
        vector.add(new DEROctetString(hashA));
        vector.add(new DEROctetString(hashB));
        // signerInfo is added as it is, unlike the byte fields, which are wrapped here.
        vector.add(signerInfo);
        DERSequence sequence = new DERSequence(vector, 0);
        sequence.y = -1;
        return sequence;
    }
}
