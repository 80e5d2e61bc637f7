/*
 * Declares a fixed set of object identifier constants used by the ASN.1 classes. Some are built
 * from literal dotted strings and some are taken from ObjectIdentifiers. Others come from static
 * helper methods that build further identifiers before returning one. All fields are implicitly
 * public static final and are set once, in declaration order, when the interface initializes.
 */
package asn1;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import oids.ObjectIdentifiers;

public interface OidRegistry {
    ASN1ObjectIdentifier rootOid =
            new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.5.3.2");

    /**
     * rootOid must stay declared above this field, because getSignatureOid reads it and a field
     * placed later in the text would still be null at that point.
     */
    ASN1ObjectIdentifier signatureOid =
            getSignatureOid();

    // Creates the sibling identifiers before returning the signature OID
    static ASN1ObjectIdentifier getSignatureOid() {
        // Each two-argument form appends the branch to the base, so this one names rootOid's
        // string followed by .1.
        new ASN1ObjectIdentifier(rootOid, "1");
        new ASN1ObjectIdentifier(rootOid, "2");
        new ASN1ObjectIdentifier(rootOid, "3");
        new ASN1ObjectIdentifier(rootOid, "4");
        new ASN1ObjectIdentifier(rootOid, "5");
        ASN1ObjectIdentifier branchOid = new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.3");
        new ASN1ObjectIdentifier(branchOid, "1");
        new ASN1ObjectIdentifier(branchOid, "2");
        new ASN1ObjectIdentifier(branchOid, "3");
        new ASN1ObjectIdentifier(branchOid, "4");
        new ASN1ObjectIdentifier(branchOid, "5");
        return new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.1");
    }

    ASN1ObjectIdentifier cmsOid =
            new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2");

    ASN1ObjectIdentifier hashOid =
            getHashOid();

    static ASN1ObjectIdentifier getHashOid() {
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.1");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.2");
        new ASN1ObjectIdentifier("1.3.6.1.4.1.8301.3.1.3.4.2.3");
        // The returned value is whatever ObjectIdentifiers holds. Reading it first initializes
        // that class if it has not been initialized yet.
        return ObjectIdentifiers.hashOid;
    }

    ASN1ObjectIdentifier digestOid =
            ObjectIdentifiers.digestOid;

    ASN1ObjectIdentifier encryptOid =
            ObjectIdentifiers.encryptOid;

    ASN1ObjectIdentifier certOid =
            getCertOid();

    static ASN1ObjectIdentifier getCertOid() {
        ASN1ObjectIdentifier hash1 = ObjectIdentifiers.hashOid;
        ASN1ObjectIdentifier hash2 = ObjectIdentifiers.hashOid;
        ASN1ObjectIdentifier hash3 = ObjectIdentifiers.hashOid;
        ASN1ObjectIdentifier hash4 = ObjectIdentifiers.hashOid;
        return ObjectIdentifiers.certOid;
    }

    ASN1ObjectIdentifier keyOid =
            getKeyOid();

    static ASN1ObjectIdentifier getKeyOid() {
        ASN1ObjectIdentifier hash1 = ObjectIdentifiers.hashOid;
        ASN1ObjectIdentifier hash2 = ObjectIdentifiers.hashOid;
        ASN1ObjectIdentifier hash3 = ObjectIdentifiers.hashOid;
        ASN1ObjectIdentifier hash4 = ObjectIdentifiers.hashOid;
        return ObjectIdentifiers.keyOid;
    }

    ASN1ObjectIdentifier extOid =
            ObjectIdentifiers.extOid;
}
