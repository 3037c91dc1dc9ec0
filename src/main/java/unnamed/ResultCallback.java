/*
 * Callback interface that receives one Result through onResult.
 */
package unnamed;

public interface ResultCallback
{
    public void onResult(Result result);
}
