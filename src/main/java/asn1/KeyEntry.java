/*
 * Represents a key record of version, algorithm and key bytes, encoded as an ASN.1 sequence of two
 * integers and an octet string. The value constructor and the sequence-reading constructor fill
 * the same three final fields. toASN1Primitive writes them in the positions the reading
 * constructor expects.
 */
package asn1;

import data.Bytes;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class KeyEntry extends ASN1Object {
    public final int version;
    public final int algorithm;
    public final Bytes keyData;

    public KeyEntry(int version, int algorithm, Bytes keyData) {
        this.version = version;
        this.algorithm = algorithm;
        this.keyData = new Bytes(keyData);
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(version));
        vector.add(new ASN1Integer(algorithm));
        vector.add(new DEROctetString(keyData.getBytes()));
        DERSequence sequence = new DERSequence(vector, 0);
        sequence.y = -1;
        return sequence;
    }

    public KeyEntry(ASN1Sequence sequence) {
        // Reads positions 0 to 2 only, so extra elements are ignored. An element of another type
        // fails its cast with ClassCastException.
        version = ((ASN1Integer) sequence.getObjectAt(0)).x();
        algorithm = ((ASN1Integer) sequence.getObjectAt(1)).x();
        keyData = new Bytes(((ASN1OctetString) sequence.getObjectAt(2)).e);
    }
}
