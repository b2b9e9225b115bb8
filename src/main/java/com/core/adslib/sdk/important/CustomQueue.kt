package com.core.adslib.sdk.important

/**
 * Queue custom có dung lượng cố định
 *
 * @param T Kiểu dữ liệu lưu trữ
 * @param capacity Dung tích tối đa của queue
 */
class CustomQueue<T> (private val capacity: Int) : Iterable<T> {

    init {
        require(capacity > 0) { "Capacity phải lớn hơn 0, nhưng là $capacity" }
    }

    private val elements = ArrayList<T>(capacity)
    private var currentIndex = 0 // Track vị trí tiếp theo

    /**
     * Thêm phần tử vào queue
     * Nếu full, trả về false
     */
    @Synchronized
    fun offer(element: T): Boolean {
        // Never evicts. When full, the element is dropped and false is returned.
        return if (elements.size < capacity) {
            elements.add(element)
            true
        } else {
            false
        }
    }

    /**
     * Thêm phần tử (alias cho offer)
     */
    @Synchronized
    fun add(element: T): Boolean {
        return offer(element)
    }

    /**
     * Lấy phần tử tiếp theo theo vòng tròn (không remove)
     * Thích hợp cho rotating display
     */
    @Synchronized
    fun next(): T? {
        if (elements.isEmpty()) return null

        val element = elements[currentIndex]
        // The element is not removed. With a, b and c stored, calls return a, b, c, a. The index
        // stays below size because elements only grow until clear.
        currentIndex = (currentIndex + 1) % elements.size
        return element
    }

    /**
     * Kiểm tra queue đã full chưa
     */
    fun isFull(): Boolean = elements.size >= capacity

    /**
     * Kích thước hiện tại
     */
    fun size(): Int = elements.size

    /**
     * Dung lượng còn trống
     */
    fun remainingCapacity(): Int = capacity - elements.size

    /**
     * Xóa tất cả phần tử trong queue
     */
    @Synchronized
    fun clear() {
        // The index is reset so the next call to next starts from the first element again.
        elements.clear()
        currentIndex = 0
    }

    /**
     * Lấy phần tử theo index (nếu cần)
     */
    @Synchronized
    operator fun get(index: Int): T? = elements.getOrNull(index)

    override fun iterator(): Iterator<T> = elements.iterator()

    override fun toString(): String {
        return "CustomQueue(size=${elements.size}, capacity=$capacity, currentIndex=$currentIndex, elements=$elements)"
    }
}
