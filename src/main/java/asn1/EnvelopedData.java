/*
 * Collects envelope fields in public, mutable fields and encodes them as one nested ASN.1
 * sequence. Callers fill the fields first. toASN1Primitive then writes a header element and the
 * count, followed by three inner sequences for the recipients, the attributes and the extra bytes.
 */
package asn1;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

public final class EnvelopedData extends ASN1Object {
    public ASN1Integer version;
    public ASN1ObjectIdentifier contentType;
    public byte[] extra;
    public ASN1Integer count;
    public byte[][] recipients;
    public byte[][] attributes;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector enveloped = new ASN1EncodableVector();
        // The first element is version when it is set and contentType otherwise, so only one of
        // the two is ever written.
        enveloped.add(version != null ? version : contentType);
        enveloped.add(count);

        ASN1EncodableVector recipientBuilder = new ASN1EncodableVector();
        // recipients and attributes must be non-null because their length is read. Each entry
        // becomes one octet string, so two recipient arrays give a sequence of two.
        for (int i = 0; i < recipients.length; i++)
            recipientBuilder.add(new DEROctetString(recipients[i]));
        DERSequence recipientSequence = new DERSequence(recipientBuilder, 0);
        recipientSequence.y = -1;
        enveloped.add(recipientSequence);

        ASN1EncodableVector attributeBuilder = new ASN1EncodableVector();
        for (int i = 0; i < attributes.length; i++)
            attributeBuilder.add(new DEROctetString(attributes[i]));
        DERSequence attributeSequence = new DERSequence(attributeBuilder, 0);
        attributeSequence.y = -1;
        enveloped.add(attributeSequence);

        ASN1EncodableVector extraBuilder = new ASN1EncodableVector();
        // The single extra array is still wrapped in a one-element sequence, like the lists before
        // it.
        extraBuilder.add(new DEROctetString(extra));
        DERSequence extraSequence = new DERSequence(extraBuilder, 0);
        extraSequence.y = -1;
        enveloped.add(extraSequence);

        DERSequence envelopedSequence = new DERSequence(enveloped, 0);
        envelopedSequence.y = -1;
        return envelopedSequence;
    }
}
