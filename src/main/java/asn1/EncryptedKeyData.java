/*
 * Represents a key record of version, algorithm, key bytes and an algorithm identifier, encoded as
 * an ASN.1 sequence in that order. One constructor takes the values and the other reads them back
 * by position from a decoded sequence. toASN1Primitive writes the four elements in the order the
 * reading constructor expects.
 */
package asn1;

import app.asn1.AlgorithmIdentifier;

import data.Bytes;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class EncryptedKeyData extends ASN1Object {
    public final int version;
    public final int algorithm;
    public final Bytes keyData;
    public final AlgorithmIdentifier signerInfo;

    public EncryptedKeyData(int version, int algorithm, Bytes keyData, AlgorithmIdentifier signerInfo) {
        this.version = version;
        this.algorithm = algorithm;
        // keyData must not be null, since getBytes is called on it before the field is set.
        this.keyData = new Bytes(keyData.getBytes());
        this.signerInfo = signerInfo;
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector vector = new ASN1EncodableVector();
        vector.add(new ASN1Integer(version));
        vector.add(new ASN1Integer(algorithm));
        vector.add(new DEROctetString(keyData.getBytes()));
        vector.add(signerInfo);
        DERSequence sequence = new DERSequence(vector, 0);
        sequence.y = -1;
        return sequence;
    }

    public EncryptedKeyData(ASN1Sequence sequence) {
        version = ((ASN1Integer) sequence.getObjectAt(0)).x();
        algorithm = ((ASN1Integer) sequence.getObjectAt(1)).x();
        keyData = new Bytes(((ASN1OctetString) sequence.getObjectAt(2)).e);
        // Element 3 is handed to AlgorithmIdentifier.getInstance rather than cast like the others.
        signerInfo = AlgorithmIdentifier.getInstance(sequence.getObjectAt(3));
    }
}
