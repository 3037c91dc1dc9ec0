/*
 * Orders SequencedTask objects by comparing their task sequence values through ComparableUtils;
 * other argument types fail the cast.
 */
package unnamed;

import java.util.Comparator;

public final class TaskSequenceComparator implements Comparator
{
    @Override
    public final int compare(Object obj, Object obj1)
    {
        return ComparableUtils.compareNullable(((SequencedTask)obj).getTaskSequence(), ((SequencedTask)obj1).getTaskSequence());
    }
}
