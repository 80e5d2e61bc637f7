/*
 * Gathers signed-content fields and a list of RainbowKey entries in public mutable fields, and
 * encodes them as one nested ASN.1 sequence. Callers assign every field before calling
 * toASN1Primitive. The output holds, in order, a header element, the content list, the signature,
 * the certificate list, the nonce and the digest, with each single byte array wrapped in its own
 * one-element sequence. One sequence per key comes last, and each key's short arrays are turned
 * into bytes through CommonHelpers before being wrapped in octet strings.
 */
package asn1;

import app.prefs.CommonHelpers;

import org.bouncycastle.asn1.ASN1EncodableVector;
import org.bouncycastle.asn1.ASN1Integer;
import org.bouncycastle.asn1.ASN1Object;
import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.DERSequence;

import crypto.rainbow.RainbowKey;

public final class SignedData extends ASN1Object {
    public ASN1Integer version;
    public ASN1ObjectIdentifier contentType;
    public byte[][] content;
    public byte[] signature;
    public byte[][] certificates;
    public byte[] nonce;
    public byte[] digest;
    public RainbowKey[] entries;

    @Override
    public final ASN1Primitive toASN1Primitive() {
        ASN1EncodableVector signed = new ASN1EncodableVector();
        // Writes version when it is set and contentType otherwise, never both.
        signed.add(version != null ? version : contentType);

        ASN1EncodableVector contentBuilder = new ASN1EncodableVector();
        // content, certificates and entries must be non-null because their length is read. Each
        // content array becomes one octet string.
        for (int i = 0; i < content.length; i++)
            contentBuilder.add(new DEROctetString(content[i]));
        DERSequence contentSequence = new DERSequence(contentBuilder, 0);
        contentSequence.y = -1;
        signed.add(contentSequence);

        // This local shadows the signature field, which is why the field is reached as
        // this.signature on the next line.
        ASN1EncodableVector signature = new ASN1EncodableVector();
        signature.add(new DEROctetString(this.signature));
        DERSequence signatureSequence = new DERSequence(signature, 0);
        signatureSequence.y = -1;
        signed.add(signatureSequence);

        ASN1EncodableVector certificateBuilder = new ASN1EncodableVector();
        for (int i = 0; i < certificates.length; i++)
            certificateBuilder.add(new DEROctetString(certificates[i]));
        DERSequence certificateSequence = new DERSequence(certificateBuilder, 0);
        certificateSequence.y = -1;
        signed.add(certificateSequence);

        ASN1EncodableVector nonceBuilder = new ASN1EncodableVector();
        nonceBuilder.add(new DEROctetString(nonce));
        DERSequence nonceSequence = new DERSequence(nonceBuilder, 0);
        nonceSequence.y = -1;
        signed.add(nonceSequence);

        ASN1EncodableVector digestBuilder = new ASN1EncodableVector();
        digestBuilder.add(new DEROctetString(digest));
        DERSequence digestSequence = new DERSequence(digestBuilder, 0);
        digestSequence.y = -1;
        signed.add(digestSequence);

        ASN1EncodableVector entryBuilder = new ASN1EncodableVector();
        // Each key encodes as a four-element sequence of coefficientsA, coefficientsB,
        // coefficientsC and then constants.
        for (int i = 0; i < entries.length; i++) {
            ASN1EncodableVector keyBuilder = new ASN1EncodableVector();

            short[][][] coefficientsA = entries[i].coefficientsA;
            // The loops below walk the converted byte arrays, not the shorts, so the output shape
            // follows what shorts3dToBytes returns.
            byte[][][] coefficientsAData = CommonHelpers.shorts3dToBytes(coefficientsA);

            ASN1EncodableVector coefficientsABuilder = new ASN1EncodableVector();
            // Each first-level entry becomes a row sequence holding one octet string per
            // second-level array. If the converted array is 2 by 3, the field encodes as two row
            // sequences of three octet strings each.
            for (int j = 0; j < coefficientsAData.length; j++) {
                ASN1EncodableVector coefficientsARow = new ASN1EncodableVector();
                for (int k = 0; k < coefficientsAData[j].length; k++)
                    coefficientsARow.add(new DEROctetString(coefficientsAData[j][k]));
                DERSequence rowSequence = new DERSequence(coefficientsARow, 0);
                rowSequence.y = -1;
                coefficientsABuilder.add(rowSequence);
            }
            DERSequence coefficientsASequence = new DERSequence(coefficientsABuilder, 0);
            coefficientsASequence.y = -1;
            keyBuilder.add(coefficientsASequence);

            short[][][] coefficientsB = entries[i].coefficientsB;
            // coefficientsB is encoded exactly like coefficientsA, so a layout change to one must
            // be made to both.
            byte[][][] coefficientsBData = CommonHelpers.shorts3dToBytes(coefficientsB);

            ASN1EncodableVector coefficientsBBuilder = new ASN1EncodableVector();
            for (int j = 0; j < coefficientsBData.length; j++) {
                ASN1EncodableVector coefficientsBRow = new ASN1EncodableVector();
                for (int k = 0; k < coefficientsBData[j].length; k++)
                    coefficientsBRow.add(new DEROctetString(coefficientsBData[j][k]));
                DERSequence rowSequence = new DERSequence(coefficientsBRow, 0);
                rowSequence.y = -1;
                coefficientsBBuilder.add(rowSequence);
            }
            DERSequence coefficientsBSequence = new DERSequence(coefficientsBBuilder, 0);
            coefficientsBSequence.y = -1;
            keyBuilder.add(coefficientsBSequence);

            short[][] coefficientsC = entries[i].coefficientsC;
            byte[][] coefficientsCData = CommonHelpers.shorts2dToBytes(coefficientsC);

            ASN1EncodableVector coefficientsCBuilder = new ASN1EncodableVector();
            // Because it is two-dimensional, coefficientsC gives one flat sequence with an octet
            // string per converted row.
            for (int j = 0; j < coefficientsCData.length; j++)
                coefficientsCBuilder.add(new DEROctetString(coefficientsCData[j]));
            DERSequence coefficientsCSequence = new DERSequence(coefficientsCBuilder, 0);
            coefficientsCSequence.y = -1;
            keyBuilder.add(coefficientsCSequence);

            short[] constants = entries[i].constants;
            // constants is written as a single octet string and is not wrapped in a sequence.
            byte[] constantsBytes = CommonHelpers.shortsToBytes(constants);
            keyBuilder.add(new DEROctetString(constantsBytes));

            DERSequence keySequence = new DERSequence(keyBuilder, 0);
            keySequence.y = -1;
            entryBuilder.add(keySequence);
        }
        DERSequence entrySequence = new DERSequence(entryBuilder, 0);
        entrySequence.y = -1;
        signed.add(entrySequence);

        DERSequence signedSequence = new DERSequence(signed, 0);
        signedSequence.y = -1;
        return signedSequence;
    }
}
