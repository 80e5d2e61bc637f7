/*
 * Holds a key's three layer counts, three coefficient arrays and a constants vector as public
 * fields, and gives the key value equality. equals compares the counts first and then every array
 * element-wise through CommonHelpers, while hashCode folds the same fields, in the same order,
 * into one int through CategoryNamesKt helpers. coefficientsA and coefficientsB must be non-null
 * before either method runs, since both read their lengths directly.
 */
package crypto.rainbow;

import ui.CategoryNamesKt;

import app.prefs.CommonHelpers;

public final class RainbowKey
{
    public int numVinegar;
    public int numOil;
    public int numLayers;
    public short[][][] coefficientsA;
    public short[][][] coefficientsB;
    public short[][] coefficientsC;
    public short[] constants;

    @Override
    public final boolean equals(final Object other)
    {
        boolean result = (other != null) && (other instanceof RainbowKey);
        if (result)
        {
            final RainbowKey otherKey = (RainbowKey)other;
            result = (numVinegar == otherKey.numVinegar) && (numOil == otherKey.numOil) && (numLayers == otherKey.numLayers);
            if (result)
            {
                // Layer counts are compared before indexing, so a key with fewer layers is never
                // read past its end; the &= loop checks every layer even after a mismatch.
                boolean matrixEquals = (coefficientsA.length == otherKey.coefficientsA.length);
                if (matrixEquals)
                {
                    for (int i = coefficientsA.length - 1; i >= 0; i--)
                    {
                        matrixEquals &= CommonHelpers.shortMatrixEquals(coefficientsA[i], otherKey.coefficientsA[i]);
                    }

                    if (matrixEquals)
                    {
                        matrixEquals = (coefficientsB.length == otherKey.coefficientsB.length);
                        if (matrixEquals)
                        {
                            for (int i = coefficientsB.length - 1; i >= 0; i--)
                            {
                                matrixEquals &= CommonHelpers.shortMatrixEquals(coefficientsB[i], otherKey.coefficientsB[i]);
                            }
                            // C and constants are compared only once A and B matched, and && skips
                            // the remaining helpers at the first mismatch.
                            result = matrixEquals
                                && CommonHelpers.shortMatrixEquals(coefficientsC, otherKey.coefficientsC)
                                && CommonHelpers.shortArrayEquals(constants, otherKey.constants);
                        }
                        else
                        {
                            result = false;
                        }
                    }
                    else
                    {
                        result = false;
                    }
                }
                else
                {
                    result = false;
                }
            }
            else
            {
                result = false;
            }
        }
        return result;
    }

    @Override
    public final int hashCode()
    {
        // Each field is added and then multiplied by 37, so field order changes the hash: counts
        // 1, 2, 3 give 37, then (37+2)*37 = 1443, then (1443+3)*37 = 53502; int overflow wraps
        // silently.
        int result = (numVinegar * 37);
        result = (result + numOil) * 37;
        result = (result + numLayers) * 37;

        int cHash = 0;
        // Layer hashes are combined as a base-257 number: layers hashing to 5 and 9 give 5*257 + 9
        // = 1294, and an empty array contributes 0.
        for (int i = 0; i != coefficientsA.length; i++)
        {
            cHash = cHash * 257 + CategoryNamesKt.shortMatrixHash(coefficientsA[i]);
        }
        result = (result + cHash) * 37;

        cHash = 0;
        for (int i = 0; i != coefficientsB.length; i++)
        {
            cHash = cHash * 257 + CategoryNamesKt.shortMatrixHash(coefficientsB[i]);
        }
        result = (result + cHash) * 37;
        result = (result + CategoryNamesKt.shortMatrixHash(coefficientsC)) * 37;
        result = (result + CategoryNamesKt.shortArrayHash(constants));

        return result;
    }
}
