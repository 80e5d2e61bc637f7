/*
 * Models an algorithm identifier as an ASN.1 value: an object identifier plus optional parameters.
 * getInstance reads one from a one- or two-element sequence. toASN1Primitive writes it back as a
 * DER sequence and adds the parameters only when that field is non-null, so a one-element input
 * encodes back to one element.
 */
package app.asn1;

import org.bouncycastle.asn1.ASN1Encodable;
import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERSequence;

public final class AlgorithmIdentifier extends ASN1Object {
    public ASN1ObjectIdentifier algorithm;
    public ASN1Encodable parameters;

    /**
     * Returns an existing instance unchanged and returns null for null. Any other input must
     * convert to an ASN1Sequence whose first element is an object identifier. Example: a
     * three-element sequence fails with "Bad sequence size: 3".
     */
    public static AlgorithmIdentifier getInstance(Object obj) {
        if (obj instanceof AlgorithmIdentifier) {
            return (AlgorithmIdentifier) obj;
        }
        if (obj != null) {
            ASN1Sequence seq = ASN1Sequence.getInstance(obj);
            AlgorithmIdentifier inst = new AlgorithmIdentifier();
            if (seq.size() >= 1 && seq.size() <= 2) {
                inst.algorithm = ASN1ObjectIdentifier.getInstance(seq.getObjectAt(0));
                if (seq.size() == 2) {
                    // The second element is kept as it is, so an explicit ASN.1 NULL stays as a
                    // parameter instead of becoming the absent case.
                    inst.parameters = seq.getObjectAt(1);
                } else {
                    inst.parameters = null;
                }
                return inst;
            } else {
                throw new IllegalArgumentException("Bad sequence size: " + seq.size());
            }
        }
        return null;
    }

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm) {
        this.algorithm = algorithm;
    }

    public AlgorithmIdentifier(ASN1ObjectIdentifier algorithm, ASN1Encodable parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public AlgorithmIdentifier() {
    }

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector v = new ASN1EncodableVector(2);
        v.add(algorithm);
        if (parameters != null) {
            v.add(parameters);
        }
        DERSequence sequence = new DERSequence(v, 0);
        sequence.y = -1;
        return sequence;
    }
}
