#!/usr/bin/env python3
# Makes the data-binding classes the tree lacks from src/main/res/layout, as Android's data-binding
# compiler does: a layout whose root carries the tag "layout/<name>_0" gets <Name>Binding (abstract,
# a final field per view with an id) and <Name>BindingImpl (maps the views into those fields).
# A class the tree already has is left alone; the other half is made to match it.
# Usage: gen_bindings.py <project dir> <out dir> <R dir>
import os, re, sys
import xml.etree.ElementTree as ET

base, out, rdir = sys.argv[1:4]
java = os.path.join(base, 'src/main/java')
layouts = os.path.join(base, 'src/main/res/layout')
A = '{http://schemas.android.com/apk/res/android}'
DEFAULT_PKG = 'com.talvono.voice.hibo'


def pascal(s):
    return ''.join(p[:1].upper() + p[1:] for p in s.split('_'))


def camel(s):
    p = s.split('_')
    return p[0] + ''.join(x[:1].upper() + x[1:] for x in p[1:])


def view_class(tag):
    if '.' in tag:
        return tag
    if tag in ('View', 'ViewStub', 'SurfaceView', 'TextureView'):
        return 'android.view.' + tag
    if tag == 'WebView':
        return 'android.webkit.WebView'
    return 'android.widget.' + tag


sources = {}
for dp, _, fs in os.walk(java):
    for f in fs:
        if f.endswith(('.java', '.kt')):
            with open(os.path.join(dp, f), encoding='utf-8') as fh:
                sources[os.path.relpath(os.path.join(dp, f), java)] = fh.read()


def resolve(t, src):
    if '.' in t:
        return t
    m = re.search(r'^import ([\w.]+\.' + t + r');?\s*$', src, re.M)
    if m:
        return m.group(1)
    pkg = re.search(r'^package ([\w.]+)', src, re.M).group(1)
    if os.path.exists(os.path.join(java, pkg.replace('.', '/'), t + '.java')):
        return pkg + '.' + t
    return view_class(t)


def existing(pkg, cls):
    return sources.get(os.path.join(pkg.replace('.', '/'), 'databinding', cls + '.java'))


_refs = {}
for _rel, _s in sorted(sources.items()):
    for _m in re.finditer(r'([\w.]+)\.databinding\.(\w+?)(?:Impl)?\b', _s):
        _refs.setdefault(_m.group(2), _m.group(1))
    if _rel.endswith('DataBinderMapperImpl.java'):
        _pkg = re.search(r'^package ([\w.]+)', _s, re.M).group(1)
        for _m in re.finditer(r'\bnew (\w+)Impl\(', _s):
            _refs.setdefault(_m.group(1), _pkg)


def package_of(cls):
    return _refs.get(cls, DEFAULT_PKG)


# binding layouts
info = {}
for f in sorted(os.listdir(layouts)):
    if not f.endswith('.xml'):
        continue
    name = f[:-4]
    root = ET.parse(os.path.join(layouts, f)).getroot()
    if root.get(A + 'tag') != 'layout/%s_0' % name:
        continue
    info[name] = root

classes = {name: pascal(name) + 'Binding' for name in info}


def r_class(pkg):
    return pkg + '.R' if os.path.exists(os.path.join(rdir, pkg.replace('.', '/'), 'R.java')) else DEFAULT_PKG + '.R'


def id_of(el):
    v = el.get(A + 'id')
    return v.split('/', 1)[1] if v else None


def walk(root):
    """Views with an id (and includes) in document order, with each one's parent."""
    res = []

    def rec(el, parent):
        for ch in el:
            res.append((ch, parent))
            if ch.tag != 'include':
                rec(ch, ch)
    rec(root, root)
    return res


def field_type(el, names_pkgs):
    if el.tag == 'include':
        inc = el.get('layout').split('/', 1)[1]
        if inc in info:
            return names_pkgs[inc] + '.databinding.' + classes[inc]
        return 'android.view.View'
    return view_class(el.tag)


pkgs = {name: package_of(classes[name]) for name in info}


def write(pkg, cls, text):
    d = os.path.join(out, pkg.replace('.', '/'), 'databinding')
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, cls + '.java'), 'w', encoding='utf-8') as fh:
        fh.write(text)


def gen_base(pkg, cls, name, R, params):
    fields = ''.join('    @NonNull\n    public final %s %s;\n\n' % (t, n) for t, n in params)
    args = ''.join(',\n            %s %s' % (t, n) for t, n in params)
    sets = ''.join('        this.%s = %s;\n' % (n, n) for t, n in params)
    return '''package %(pkg)s.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class %(cls)s extends ViewDataBinding {
%(fields)s    protected %(cls)s(Object _bindingComponent, View _root, int _localFieldCount%(args)s) {
        super(_bindingComponent, _root, _localFieldCount);
%(sets)s    }

    @NonNull
    public static %(cls)s inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(%(R)s.layout.%(name)s, root, false);
        if (attachToRoot && root != null) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static %(cls)s inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static %(cls)s bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static %(cls)s bind(@NonNull View view, @Nullable Object component) {
        return (%(cls)s) bind(component, view, %(R)s.layout.%(name)s);
    }
}
''' % dict(pkg=pkg, cls=cls, name=name, R=R, fields=fields, args=args, sets=sets)


def gen_impl(pkg, cls, name, R, root, params, slot_of, views, includes):
    """params: base constructor (type, name); slot_of: name -> slot; views: (id, slot) put in
    sViewsWithIds; includes: (parent slot, layout, slot, field, type) of bound includes."""
    n = 1 + max([0] + list(slot_of.values()))
    lines = []
    if includes:
        lines.append('        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(%d);' % n)
        for ps, lay, sl, f, t in includes:
            lines.append('        sIncludes.setIncludes(%d,\n            new String[] {"%s"},\n            new int[] {%d},\n'
                         '            new int[] {%s.layout.%s});' % (ps, lay, sl, pkgs.get(lay) and r_class(pkgs[lay]) or R, lay))
    else:
        lines.append('        sIncludes = null;')
    lines.append('        sViewsWithIds = new android.util.SparseIntArray();')
    for i, sl in views:
        lines.append('        sViewsWithIds.put(%s.id.%s, %d);' % (R, i, sl))
    static = '\n'.join(lines)
    root_type = view_class(root.tag)
    root_field = 0 not in slot_of.values()
    mbound = '    @NonNull\n    public final %s mboundView0;\n\n' % root_type if root_field else ''
    args = ''.join('\n            , %s' % ('(%s) bindings[%d]' % (t, slot_of[f]) if f in slot_of else 'null')
                   for t, f in params)
    contained = ''.join('        setContainedBinding(this.%s);\n' % f for _, _, _, f, _ in includes)
    root_set = ('        this.mboundView0 = (%s) bindings[0];\n        this.mboundView0.setTag(null);\n' % root_type
                if root_field else '')
    k = len(includes)
    full = '0x%xL' % (1 << k)
    inv = ''.join('        %s.invalidateAll();\n' % f for _, _, _, f, _ in includes)
    pend = ''.join('        if (%s.hasPendingBindings()) {\n            return true;\n        }\n' % f
                   for _, _, _, f, _ in includes)
    owner = ''
    if includes:
        owner = ('\n    @Override\n    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {\n'
                 '        super.setLifecycleOwner(lifecycleOwner);\n' +
                 ''.join('        %s.setLifecycleOwner(lifecycleOwner);\n' % f for _, _, _, f, _ in includes) + '    }\n')
    cases = ''.join('            case %d :\n                return onChange%s((%s) object, fieldId);\n'
                    % (i, f[:1].upper() + f[1:], t) for i, (_, _, _, f, t) in enumerate(includes))
    handlers = ''.join('''    private boolean onChange%s(%s %s, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x%xL;
            }
            return true;
        }
        return false;
    }
''' % (f[:1].upper() + f[1:], t, f, 1 << i) for i, (_, _, _, f, t) in enumerate(includes))
    execs = ''.join('        executeBindingsOn(%s);\n' % f for _, _, _, f, _ in includes)
    return '''package %(pkg)s.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class %(cls)sImpl extends %(cls)s  {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
%(static)s
    }
%(mbound)s    private long mDirtyFlags = -1;

    public %(cls)sImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, %(n)d, sIncludes, sViewsWithIds));
    }
    private %(cls)sImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, %(k)d%(args)s
            );
%(contained)s%(root_set)s        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = %(full)s;
        }
%(inv)s        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
%(pend)s        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }
%(owner)s
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
%(cases)s        }
        return false;
    }
%(handlers)s
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
%(execs)s    }
}
''' % dict(pkg=pkg, cls=cls, static=static, mbound=mbound, n=n, k=k, args=args, contained=contained,
           root_set=root_set, full=full, inv=inv, pend=pend, owner=owner, cases=cases, handlers=handlers,
           execs=execs)


def parse_base(src):
    cls = re.search(r'abstract class (\w+)', src).group(1)
    m = re.search(r'(?:public|protected) ' + cls + r'\(Object \w+,\s*View \w+,\s*int \w+\s*,?(.*?)\)\s*\{', src, re.S)
    return [(resolve(t, src), n) for t, n in re.findall(r'([\w.]+)\s+(\w+)\s*(?:,|$)', m.group(1).strip())]


def parse_impl(src):
    ids = {int(sl): i for i, sl in re.findall(r'\w+\.put\((?:[\w.]*\.)?R\.id\.(\w+),\s*(\d+)\)', src)}
    sup = re.search(r'super\(\w+,\s*\w+,\s*\d+\s*(.*?)\);', src, re.S)
    args = [(resolve(t, src), int(sl)) for t, sl in re.findall(r'\(([\w.]+)\)\s*\w+\[(\d+)\]', sup.group(1))]
    inc = {int(sl): lay for lay, sl in re.findall(r'setIncludes\(\d+,\s*new String\[\]\s*\{"(\w+)"\},\s*new int\[\]\s*\{(\d+)\}', src)}
    return ids, args, inc


pending = set()
if os.path.exists(os.path.join(base, 'pending-sources.txt')):
    with open(os.path.join(base, 'pending-sources.txt')) as fh:
        pending = {l.strip()[len('src/main/java/'):] for l in fh if l.strip()}
classes_dir = os.path.join(base, 'target/classes')


def available(t):
    if t.startswith(('android.', 'java.')):
        return True
    p = t.replace('.', '/')
    if os.path.exists(os.path.join(classes_dir, p + '.class')):
        return True
    for ext in ('.java', '.kt'):
        if os.path.exists(os.path.join(base, 'stubs', p + ext)):
            return True
        if (p + ext) in sources and (p + ext) not in pending:
            return True
    pkg_dir, simple = p.rsplit('/', 1)
    decl = re.compile(r'^(?:[\w ]*\s)?(?:class|interface|object) ' + simple + r'\b', re.M)
    return any(rel.startswith(pkg_dir + '/') and '/' not in rel[len(pkg_dir) + 1:] and rel not in pending
               and decl.search(src) for rel, src in sources.items())


runtime = available('androidx.databinding.ViewDataBinding') or os.environ.get('BINDING_RUNTIME') == '1'
plans = {}
for name, root in sorted(info.items()):
    pkg, cls = pkgs[name], classes[name]
    R = r_class(pkg)
    have_base, have_impl = existing(pkg, cls), existing(pkg, cls + 'Impl')
    if have_base and have_impl:
        continue
    items = walk(root)
    if have_impl:
        ids, args, inc = parse_impl(have_impl)
        inc_ids, tagged = {}, {}
        for el, parent in items:
            if el.tag == 'include' and id_of(el):
                inc_ids[el.get('layout').split('/', 1)[1]] = camel(id_of(el))
            elif el.get(A + 'tag', '').startswith('binding_') and id_of(el):
                tagged[int(el.get(A + 'tag')[8:])] = camel(id_of(el))
        declared = set(re.findall(r'public final [\w.]+ (\w+);', have_impl))
        contained = [f for f in re.findall(r'setContainedBinding\(this\.(\w+)\)', have_impl) if f not in declared]
        root_name = [f for f in re.findall(r'this\.(\w+)\.setTag\(null\)', have_impl) if f not in declared]
        params = []
        for t, sl in args:
            if sl in inc and contained:
                params.append((t, contained.pop(0)))
            elif sl in inc:
                params.append((t, inc_ids.get(inc[sl], camel(inc[sl]))))
            elif sl == 0 and root_name:
                params.append((t, root_name[0]))
            elif sl in ids:
                params.append((t, camel(ids[sl])))
            elif sl in tagged:
                params.append((t, tagged[sl]))
            else:
                params.append((t, camel(id_of(root) or 'rootLayout')))
        plans[name] = (params, [(cls, gen_base(pkg, cls, name, R, params))])
        continue
    # slots: root 0, then views with ids in document order; a bound include takes a slot too
    slot_of, views, includes, seen, params = {}, [], [], set(), []
    if id_of(root):
        f = camel(id_of(root))
        slot_of[f] = 0
        seen.add(f)
        params.append((view_class(root.tag), f))
    nxt = 1
    parent_slot = {root: 0}
    for el, parent in items:
        i = id_of(el)
        if not i:
            continue
        f = camel(i)
        if f in seen:
            continue
        seen.add(f)
        t = field_type(el, pkgs)
        slot_of[f] = nxt
        parent_slot[el] = nxt
        if el.tag == 'include' and t.endswith('Binding'):
            includes.append((parent_slot.get(parent, 0), el.get('layout').split('/', 1)[1], nxt, f, t))
        else:
            views.append((i, nxt))
        params.append((t, f))
        nxt += 1
    files = []
    if have_base:
        if 'src/main/java/' + os.path.join(pkg.replace('.', '/'), 'databinding', cls + '.java') in \
                {'src/main/java/' + x for x in pending}:
            continue
        params = parse_base(have_base)
    else:
        params.sort(key=lambda p: p[1])
        files.append((cls, gen_base(pkg, cls, name, R, params)))
    files.append((cls + 'Impl', gen_impl(pkg, cls, name, R, root, params, slot_of, views, includes)))
    plans[name] = (params, files)

# a class is made only when every view type it names can be compiled
ok = set(plans) if runtime else set()
changed = True
while changed:
    changed = False
    for name in sorted(ok):
        for t, _ in plans[name][0]:
            if t.endswith('Binding') and '.databinding.' in t:
                inc = [n for n in info if pkgs[n] + '.databinding.' + classes[n] == t]
                if (inc and inc[0] in plans and inc[0] not in ok) or (not inc and not available(t)):
                    break
                if inc and inc[0] not in plans and not available(t):
                    break
            elif not available(t):
                break
        else:
            continue
        ok.discard(name)
        changed = True
for name in sorted(ok):
    for cls, text in plans[name][1]:
        write(pkgs[name], cls, text)
left = sorted(set(plans) - ok)
print('bindings made for %d layouts; %d wait for view classes%s' % (
    len(ok), len(left), '' if runtime else ' (no data-binding runtime yet)'))
for name in left if runtime else []:
    miss = sorted({t for t, _ in plans[name][0] if not t.endswith('Binding') and not available(t)})
    print('  %s: %s' % (classes[name], ', '.join(miss) or 'an included binding'))

# a module whose bindings no DataBinderMapperImpl in the tree maps gets one
mapped = {}
for name in sorted(ok):
    mapped.setdefault(pkgs[name], []).append(name)
tree_made = set()
for rel, src in sources.items():
    if rel.endswith('/DataBinderMapperImpl.java'):
        pkg = re.search(r'^package ([\w.]+)', src, re.M).group(1)
        if pkg != 'androidx.databinding':
            mapped.setdefault(pkg, [])
            tree_made |= set(re.findall(r'\bnew (\w+)Impl\(', src))
for pkg, names in sorted(mapped.items()):
    mapper_cls = 'DataBinderMapperImpl'
    if pkg.replace('.', '/') + '/DataBinderMapperImpl.java' in sources:
        mapper_cls = 'MadeDataBinderMapperImpl'
        names = [n for n in names if classes[n] not in tree_made]
    R = r_class(pkg)
    const = {n: 'LAYOUT_' + n.replace('_', '').upper() for n in names}
    lines = ['package %s;' % pkg, '', 'import android.util.SparseArray;', 'import android.util.SparseIntArray;',
             'import android.view.View;', '', 'import androidx.databinding.DataBinderMapper;',
             'import androidx.databinding.DataBindingComponent;', 'import androidx.databinding.ViewDataBinding;', '']
    lines += ['import %s.databinding.%sImpl;' % (pkg, classes[n]) for n in names]
    lines += ['', 'import java.util.ArrayList;', 'import java.util.HashMap;', 'import java.util.List;', '',
              'public class %s extends DataBinderMapper {' % mapper_cls]
    lines += ['    private static final int %s = %d;' % (const[n], i + 1) for i, n in enumerate(names)]
    lines += ['', '    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(%d);' % len(names), '',
              '    static {']
    lines += ['        INTERNAL_LAYOUT_ID_LOOKUP.put(%s.layout.%s, %s);' % (R, n, const[n]) for n in names]
    lines += ['    }', '', '    @Override',
              '    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {',
              '        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);',
              '        if(localizedLayoutId > 0) {', '            final Object tag = view.getTag();',
              '            if(tag == null) {', '                throw new RuntimeException("view must have a tag");',
              '            }', '            switch(localizedLayoutId) {']
    for n in names:
        lines += ['                case  %s: {' % const[n],
                  '                    if ("layout/%s_0".equals(tag)) {' % n,
                  '                        return new %sImpl(component, view);' % classes[n], '                    }',
                  '                    throw new IllegalArgumentException("The tag for %s is invalid. Received: " + tag);' % n,
                  '                }']
    lines += ['            }', '        }', '        return null;', '    }', '', '    @Override',
              '    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {',
              '        if(views == null || views.length == 0) {', '            return null;', '        }',
              '        return null;', '    }', '', '    @Override', '    public int getLayoutId(String tag) {',
              '        if (tag == null) {', '            return 0;', '        }',
              '        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);', '        return tmpVal == null ? 0 : tmpVal;',
              '    }', '', '    @Override', '    public String convertBrIdToString(int localId) {',
              '        String tmpVal = InnerBrLookup.sKeys.get(localId);', '        return tmpVal;', '    }', '',
              '    @Override', '    public List<DataBinderMapper> collectDependencies() {',
              '        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);',
              '        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());',
              '        return result;', '    }', '', '    private static class InnerBrLookup {',
              '        static final SparseArray<String> sKeys = new SparseArray<String>(1);', '', '        static {',
              '            sKeys.put(0, "_all");', '        }', '    }', '', '    private static class InnerLayoutIdLookup {',
              '        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(%d);' % len(names), '',
              '        static {']
    lines += ['            sKeys.put("layout/%s_0", %s.layout.%s);' % (n, R, n) for n in names]
    lines += ['        }', '    }', '}', '']
    d = os.path.join(out, pkg.replace('.', '/'))
    os.makedirs(d, exist_ok=True)
    with open(os.path.join(d, mapper_cls + '.java'), 'w', encoding='utf-8') as fh:
        fh.write('\n'.join(lines))
    print('  %s made for %s (%d layouts)' % (mapper_cls, pkg, len(names)))
