/*
 * Provides static helpers for closing streams, checking a component dependency graph, loading a
 * conversation's messages and saving a string to a private file. sortDependencyGraph indexes each
 * component under the interfaces it provides, links components through their direct-injection
 * dependencies, then repeatedly removes nodes with no remaining dependents; if not every component
 * is removed it reports those left in a cycle. getMessages calls the API service, returns null on
 * a missing or failed meta block, stores the paging cursor in appContext() and passes the response
 * through a further step on the IO dispatcher.
 */
package app.chat.util

import app.referral.ActionCoroutine
import android.util.Log
import app.security2.AppContextHolder
import chatstate.appContext
import io.jaldafen.android.lib.network.responses.conversation.DataConversation
import io.jaldafen.android.lib.network.responses.messages.MessagesResponse
import java.io.Closeable
import java.io.FileOutputStream
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.util.HashMap
import java.util.HashSet
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.di2.AppLogger
import app.lifecycle.AppContainer
import com.google.firebase.components.Component
import com.google.firebase.components.Dependency
import com.google.firebase.components.DependencyException
import com.google.firebase.components.Qualified
import logging.LocationLog

object SdkUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        // A null argument does nothing; only IOException is caught and logged with a fixed
        // message, so other exceptions from close propagate.
        if (closeable != null) {
            try {
                closeable.close()
            } catch (e: IOException) {
                Log.e("IOUtil", "closeSecure IOException")
            }
        }
    }

    /**
     * Checks the given components for duplicate providers and dependency cycles.
     *
     * @param descriptors description of components and their dependencies
     */
    @JvmStatic
    fun sortDependencyGraph(descriptors: ArrayList<Component<*>>) {
        // set up bookkeeping based on declared bindings
        val keyToNodes = HashMap<oa.j_2, HashSet<oa.i_2>>(descriptors.size)
        for (descriptor in descriptors) {
            // One node is made per component, and that same node is added under every interface
            // the component provides.
            val node = oa.i_2(descriptor)
            for (provided in descriptor.providedInterfaces as Set<Qualified<*>>) {
                val multibinding = descriptor.isValue
                // The key pairs the provided interface with the inverse of isValue, so one
                // interface can have separate entries for the two flag values.
                val key = oa.j_2(
                    provided,
                    !multibinding
                )
                if (!keyToNodes.containsKey(key)) {
                    keyToNodes.put(key, HashSet())
                }
                val nodes = keyToNodes.get(key)!!
                // A second node under the same key throws IllegalArgumentException when isValue is
                // true; otherwise several nodes may share the key.
                if (!nodes.isEmpty() && multibinding) {
                    throw IllegalArgumentException("Multiple components provide " + provided + ".")
                }
                nodes.add(node)
            }
        }

        // fill in 'dependents' and 'dependencies' of each node
        for (nodes in keyToNodes.values) {
            for (node in nodes) {
                for (dependency in node.a.dependencies as Set<Dependency>) {
                    // Only direct-injection dependencies create edges, and a dependency with no
                    // provider in the map is skipped rather than reported.
                    if (dependency.isDirectInjection) {
                        val deps = keyToNodes.get(
                            oa.j_2(
                                dependency.`interface`, dependency.isSet
                            )
                        )
                        if (deps == null) {
                            continue
                        }
                        for (dep in deps) {
                            // Edges are recorded both ways, dep into node.b and node into dep.c,
                            // so removing one end during the sort can update the other.
                            node.b.add(dep)
                            dep.c.add(node)
                        }
                    }
                }
            }
        }


        // collect nodes with no dependents
        val nodes = HashSet<oa.i_2>()
        // A node can sit under several keys, so collecting into a set counts each component once.
        for (values in keyToNodes.values) {
            nodes.addAll(values)
        }
        val ready = HashSet<oa.i_2>()
        for (node in nodes) {
            // Nodes with an empty c set start the sort; when none exists, as with A needing B and
            // B needing A, nothing is ever removed.
            if (node.c.isEmpty()) {
                ready.add(node)
            }
        }

        val sorted = ArrayList<oa.i_2>()

        // build the sorted list
        while (!ready.isEmpty()) {
            // This is Kahn's algorithm: the picked node is removed from the c set of every node in
            // its b set, and any node whose c set empties becomes ready; pick order follows
            // hashing, which doesn't matter since only the count is checked.
            val node: oa.i_2 = ready.iterator().next()

            ready.remove(node)
            sorted.add(node)

            for (n in node.b as HashSet<oa.i_2>) {
                n.c.remove(node)
                if (n.c.isEmpty()) {
                    ready.add(n)
                }
            }
        }

        // if the sort is incomplete, error and list the nodes with unresolved dependents
        if (sorted.size != descriptors.size) {
            // In the A and B cycle, sorted stays at 0 of 2 and both nodes still have entries in
            // both sets, so both are listed in the DependencyException.
            val cycle = ArrayList<Component<*>>()
            for (node in nodes) {
                if (!node.c.isEmpty() && !node.b.isEmpty()) {
                    cycle.add(node.a)
                }
            }
            throw DependencyException(
                "Dependency cycle detected: " + cycle.toTypedArray().contentToString()
            )
        }
    }

    @JvmStatic
    suspend fun getMessages(conversation: DataConversation): MessagesResponse? {
        // A conversation without an id returns null before any request is made.
        val convId = conversation.id ?: return null

        var messageResponse: MessagesResponse? =
            AppContainer.instance.apiService
                .fetchMessages(convId)

        // The response itself is asserted non-null; a missing meta, or a meta carrying an error,
        // is logged under getMessagesUseCase and turned into null.
        if (messageResponse!!.meta == null) {
            AppLogger.error(
                "getMessagesUseCase",
                "Error Get messages: messageResponse.meta is NULL",
                null
            )
            return null
        } else {
            if (messageResponse.meta.error != null) {
                AppLogger.error(
                    "getMessagesUseCase",
                    "Error Get messages: " + messageResponse.meta.error,
                    null
                )
                return null
            }

            val nextAfter = messageResponse.meta.nextAfter

            // The cursor is stored only when present, so a response without nextAfter leaves the
            // previously stored value in place.
            if (nextAfter != null) {
                appContext().nextAfter = nextAfter
            }

            // The checked response goes through ActionCoroutine on the IO dispatcher together with
            // the conversation id, and whatever that returns becomes the result.
            messageResponse = withContext(
                Dispatchers.IO,
                ActionCoroutine(23, null, messageResponse, convId) as suspend CoroutineScope.() -> MessagesResponse?
            )

            return messageResponse
        }
    }

    @JvmStatic
    fun saveEphData(s: String?) {
        try {
            // requireNotNull throws IllegalArgumentException when no context is held, and the
            // IOException handler below does not catch it.
            val AppContext = requireNotNull(AppContextHolder.contextRef?.get())
            // Mode 0 is Context.MODE_PRIVATE, so the file "ephData" is replaced rather than
            // appended to on each save.
            val fos: FileOutputStream = AppContext.openFileOutput("ephData", 0)
            // use closes the stream even when writing fails; a null s throws from the !! and is
            // likewise not caught.
            fos.use { fos ->
                fos.write(s!!.toByteArray(StandardCharsets.UTF_8))
            }
        } catch (e: IOException) {
            LocationLog.error("FileUtil", "save to file failed")
        }
    }
}
