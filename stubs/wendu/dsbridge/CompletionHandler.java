/*
 * Stand-in for DSBridge (wendu.dsbridge): how a bridge method hands its answer back to the page.
 */
package wendu.dsbridge;

/**
 * This stub lacks complete() and setProgressData(T), which DSBridge's own CompletionHandler also
 * has.
 */
public interface CompletionHandler<T> {

    void complete(T retValue);
}
