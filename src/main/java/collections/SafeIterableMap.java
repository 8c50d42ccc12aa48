/*
 * Insertion-ordered map stored as a doubly linked list of immutable nodes. Lookups scan the list
 * with equals, so finding, adding-if-absent and removing take time linear in the size. Each
 * iterator handed out is registered as a key in a weak map of remove listeners, and remove
 * notifies every registered iterator before unlinking a node so it can move its cursor off that
 * node.
 */
package collections;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A map backed by a doubly-linked list whose entries can be added and removed while it is
 * being iterated. {@link #iteratorWithAdditions()} also reaches entries added during iteration.
 */
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    public WeakHashMap<RemoveListener<K, V>, Boolean> listeners = new WeakHashMap<>();
    public int size = 0;
    /**
     * head and tail are null together exactly when the map is empty.
     */
    public Node<K, V> head;
    public Node<K, V> tail;

    /**
     * setValue always throws; equals and hashCode call methods on both the key and the value, so a
     * null key or value there throws NullPointerException.
     */
    public static class Node<K, V> implements Map.Entry<K, V> {
        public final K key;
        public final V value;
        public Node<K, V> next;
        public Node<K, V> prev;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public V setValue(V o) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Node)) {
                return false;
            }
            Node entry = (Node) obj;
            return key.equals(entry.key) && value.equals(entry.value);
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }
    }

    /**
     * Returns the first node from head whose key equals the argument, or null; when a key is
     * duplicated, only its earliest node is found.
     */
    public Node<K, V> findNode(K key) {
        Node<K, V> node = head;
        while (node != null && !node.key.equals(key)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Appends without looking for the key, so duplicates are possible; getOrPut is the path that
     * keeps keys unique. Example: putting a and then b into an empty map gives head a, tail b and
     * size 2.
     */
    public Node<K, V> put(K key, V v) {
        final Node<K, V> newEntry = new Node<>(key, v);
        size++;
        if (tail == null) {
            head = newEntry;
        } else {
            tail.next = newEntry;
            newEntry.prev = tail;
        }
        tail = newEntry;
        return newEntry;
    }

    /**
     * Returns the stored value and leaves the map untouched, or appends the pair and returns null;
     * a stored null value therefore looks the same as a new key.
     */
    public V getOrPut(K key, V v) {
        Node<K, V> current = findNode(key);
        if (current != null) {
            return current.value;
        }
        put(key, v);
        return null;
    }

    /**
     * Returns null when the key is absent, leaving size and the iterators untouched.
     */
    public V remove(K key) {
        final Node<K, V> entry = findNode(key);
        if (entry == null) {
            return null;
        }
        size--;
        // Let live iterators step past the node before it is unlinked
        if (!listeners.isEmpty()) {
            for (RemoveListener<K, V> iter : listeners.keySet()) {
                iter.onNodeRemoved(entry);
            }
        }

        // A null prev means the node was head, and a null next means it was tail. Example:
        // removing b from a-b-c links a to c; removing the only node leaves head and tail null.
        Node<K, V> prevNode = entry.prev;
        Node<K, V> nextNode = entry.next;

        if (prevNode != null) {
            prevNode.next = nextNode;
        } else {
            head = nextNode;
        }

        if (entry.next != null) {
            entry.next.prev = prevNode;
        } else {
            tail = prevNode;
        }

        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    @Override
    public Iterator<Map.Entry<K, V>> iterator() {
        // The walk is bounded by the tail as it is now, so nodes appended later are not visited.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        listeners.put(iterator, false);
        return iterator;
    }

    /**
     * This iterator has no end bound and follows live links, so entries appended during the walk
     * are returned too.
     */
    public ForwardIterator iteratorWithAdditions() {
        ForwardIterator iterator = new ForwardIterator();
        listeners.put(iterator, false);
        return iterator;
    }

    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();
        result.append("[");
        // Like equals and hashCode, this registers an iterator in the listener map on every call.
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            result.append(iterator.next().toString());
            if (iterator.hasNext()) {
                result.append(", ");
            }
        }
        result.append("]");
        return result.toString();
    }

    /**
     * Represents {@link Iterator} for {@link SafeIterableMap}.
     * Its behavior is well-defined if map is modified during iteration:
     * - if element was returned by {@link #next} iterator, its removal won't interrupt
     * iteration
     * - iteration won't return elements which were added during iteration.
     *
     * @param <K> a type of key element
     * @param <V> a type of value element
     */
    public abstract static class ListIterator<K, V> implements Iterator<Map.Entry<K, V>>, RemoveListener<K, V> {

        public Node<K, V> next;
        public Node<K, V> end;

        public ListIterator(Node<K, V> start, Node<K, V> end) {
            this.end = end;
            this.next = start;
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        public abstract Node<K, V> nextNode(Node<K, V> node);

        public abstract Node<K, V> backwardNode(Node<K, V> node);

        @Override
        public Map.Entry<K, V> next() {
            Map.Entry<K, V> result = next;
            // Stops after returning end. Example: for a-b-c with end c, three calls return a, b
            // and c, and then hasNext is false.
            next = end != next && end != null ? nextNode(next) : null;
            return result;
        }

        /**
         * The checks run in order while the removed node is still linked: removing a node that is
         * both end and next ends the walk, removing end moves end back one node, and removing next
         * moves next forward. Example: after next() has returned a in a-b-c, removing b makes next
         * c, while removing c moves end to b, so the walk ends after b.
         */
        @Override
        public void onNodeRemoved(Node<K, V> nodeToRemove) {
            if (end == nodeToRemove && nodeToRemove == next) {
                next = end = null;
            }
            if (end == nodeToRemove) {
                end = backwardNode(end);
            }
            if (next == nodeToRemove) {
                next = end != next && end != null ? nextNode(next) : null;
            }
        }
    }

    public static class AscendingIterator<K, V> extends ListIterator<K, V> {

        public AscendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> backwardNode(Node<K, V> node) {
            return node.prev;
        }
    }

    public static class DescendingIterator<K, V>
            extends ListIterator<K, V> {

        public DescendingIterator(Node<K, V> start, Node<K, V> end) {
            super(start, end);
        }

        @Override
        public Node<K, V> nextNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> backwardNode(Node<K, V> node) {
            return node.next;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        if (size != map.size) {
            return false;
        }
        // Entries are compared pairwise in list order, so the same pairs in a different order make
        // the maps unequal.
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        // The hash is a sum of entry hashes, so entry order does not change it.
        int h = 0;
        Iterator<Map.Entry<K, V>> iterator = iterator();
        while (iterator.hasNext()) {
            h += iterator.next().hashCode();
        }
        return h;
    }

    /**
     * Inner class so that it reads the map's current head; current is the node last returned, and
     * beforeStart means no node has been returned yet.
     */
    public class ForwardIterator implements Iterator, RemoveListener<K, V> {

        public Node<K, V> current;
        public boolean beforeStart = true;

        @Override
        public void onNodeRemoved(Node<K, V> nodeToRemove) {
            // The cursor backs up to the predecessor, so the next call returns the node after it;
            // removing the head node puts the iterator back before the start, and it restarts from
            // the new head.
            if (nodeToRemove == current) {
                current = current.prev;
                beforeStart = current == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            }
            // Reads live links, so appending a node after the current one turns an earlier false
            // answer into true.
            return current != null && current.next != null;
        }

        @Override
        public Map.Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                current = head;
            } else {
                current = current != null ? current.next : null;
            }
            return current;
        }
    }

    public interface RemoveListener<K, V> {

        void onNodeRemoved(Node<K, V> node);
    }
}
