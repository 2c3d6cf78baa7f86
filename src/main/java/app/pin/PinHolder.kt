/*
 * Pairs a map item with a mutable selection flag; equality and hashing use only the item's id, so
 * changing selected never changes lookups.
 */
package app.pin

class PinHolder(val pinnable: MapItem, var selected: Boolean){
    override fun equals(other: Any?): Boolean{
        if(this === other){
            return true;
        }

        if(other?.javaClass != PinHolder::class.java){
            return false;
        }else{
            val pinHodler = other as PinHolder;
            return pinnable.id == pinHodler.pinnable.id;
        }
    }

    override fun hashCode(): Int {
        // Folds the 64-bit id into an Int by XOR-ing its high and low halves.
        return (pinnable.id xor (pinnable.id ushr 32)).toInt();
    }
}
