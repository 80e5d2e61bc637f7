/*
 * Holds a version, an algorithm number and five byte fields, and converts them to and from an
 * ASN.1 sequence of two integers followed by five octet strings. parse builds an instance from a
 * decoded primitive and returns null for a null one. toASN1Primitive writes the same seven
 * elements back in the same positions, so an instance read by parse encodes with the same element
 * order.
 */
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class DetailedInfo extends ASN1Object {

    public int version;
    public int algorithm;
    public byte[] certHash;
    public byte[] hashA;
    public byte[] hashC;
    public byte[] hashD;
    public byte[] hashB;

    public static DetailedInfo parse(ASN1Primitive primitive) {
        if (primitive == null) {
            return null;
        } else {
            ASN1Sequence sequence = ASN1Sequence.getInstance(primitive);
            DetailedInfo detailedInfo = new DetailedInfo();
            // Elements are read by fixed position. An element of another type fails its cast with
            // ClassCastException, and elements past index 6 are ignored.
            detailedInfo.version = ((ASN1Integer)sequence.getObjectAt(0)).x();
            detailedInfo.algorithm = ((ASN1Integer)sequence.getObjectAt(1)).x();
            detailedInfo.certHash = ((ASN1OctetString)sequence.getObjectAt(2)).e;
            // The encoded order is certHash, hashA, hashC, hashD, hashB, which differs from the
            // field declaration order, so parse and toASN1Primitive must be changed together.
            detailedInfo.hashA = ((ASN1OctetString)sequence.getObjectAt(3)).e;
            detailedInfo.hashC = ((ASN1OctetString)sequence.getObjectAt(4)).e;
            detailedInfo.hashD = ((ASN1OctetString)sequence.getObjectAt(5)).e;
            detailedInfo.hashB = ((ASN1OctetString)sequence.getObjectAt(6)).e;
            return detailedInfo;
        }
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(version));
        vector.add(new ASN1Integer(algorithm));
        vector.add(new DEROctetString(certHash));
        vector.add(new DEROctetString(hashA));
        vector.add(new DEROctetString(hashC));
        vector.add(new DEROctetString(hashD));
        vector.add(new DEROctetString(hashB));
        DERSequence sequence = new DERSequence(vector, 0);
        sequence.y = -1;
        return sequence;
    }
}
